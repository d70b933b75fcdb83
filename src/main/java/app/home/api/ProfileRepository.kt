package app.home.api

import app.network.api.ApiCall
import app.network.api.ApiResult
import app.network.api.HomeApi
import app.viewmodel.ErrorCallback
import app.viewmodel.ProfileHandler
import com.talrira.home.backend.model.ConnectedGame
import com.talrira.home.backend.model.Profile

class ProfileRepository(private val homeAPI: HomeApi): BaseRepository() {
    suspend fun loadProfile(profileHandler: ProfileHandler, errorCallback: ErrorCallback) {
        val result = ApiCall.callOnIo {
            homeAPI.getHome()
        }
        if (result is ApiResult.Success) {
            result.value.let {
                // Connected games keep only their id here; other fields from the response are
                // dropped.
                profileHandler(Profile(it.id, it.accountId, it.name, it.shortId, it.avatar, it.connectedGames.map {
                    ConnectedGame(it.id)
                }))
            }
        } else if (result is ApiResult.Failure) {
            errorCallback(result)
        }
    }
}
