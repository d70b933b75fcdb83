/*
 * Wraps an avatar id in an update request and sends it through the profile repository's API.
 */
package app.home.api

import com.talrira.home.backend.network.model.request.UpdateAvatarRequest

class UpdateAvatarLambda(
    private val repository: ProfileRepository,
    private val avatarId: String
) {
    suspend operator fun invoke() {
        val request = UpdateAvatarRequest(avatarId)
        repository.api.updateAvatar(request)
    }
}
