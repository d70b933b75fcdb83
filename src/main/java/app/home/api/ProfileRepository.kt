/*
 * Converts profile responses into Profile models, keeps profiles in local storage grouped by
 * account id, and fetches the home data remotely, passing a converted profile to a success handler
 * or the failed result to an error callback.
 */
package app.home.api

import app.network.api.ApiResult
import app.network.api.HomeApi
import app.network.api.ProfileApi
import app.viewmodel.ErrorCallback
import app.viewmodel.ProfileHandler
import com.talrira.home.backend.model.ConnectedGame
import com.talrira.home.backend.model.Profile
import com.talrira.home.backend.network.model.response.ProfileResponse

fun ProfileResponse.toProfile() = Profile(id, accountId, name, shortId, avatar, connectedGames.map { ConnectedGame(it.id) })

class ProfileRepository(
    private val homeApi: HomeApi,
    val api: ProfileApi,
    private val profiles: repository.ProfileRepository
): BaseRepository() {
    /**
     * Keeps the profile with the others of its account.
     */
    suspend fun store(profile: Profile) {
        profiles.loadProfile(profile.accountId).save(profile.id, profile)
    }

    // Returns whichever stored profile the map yields first for that account, or null when none is
    // stored.
    suspend fun stored(accountId: String): Profile? = profiles.loadProfile(accountId).getAll().values.firstOrNull()

    suspend fun loadProfile(profileHandler: ProfileHandler, errorCallback: ErrorCallback) {
        val result = execute {
            homeApi.getHome()
        }
        // A result that is neither Success nor Failure reaches neither callback.
        if (result is ApiResult.Success) {
            profileHandler(result.value.toProfile())
        } else if (result is ApiResult.Failure) {
            errorCallback(result)
        }
    }
}
