/*
 * Wraps the given name in an update request and sends it through the profile repository's API.
 */
package app.home.api

import com.talrira.home.backend.network.model.request.UpdateNameRequest

class UpdateNameLambda(
    private val repository: ProfileRepository,
    private val value: String
) {
    suspend operator fun invoke() {
        val request = UpdateNameRequest(value)
        repository.api.updateName(request)
    }
}
