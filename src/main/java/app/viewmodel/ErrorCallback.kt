package app.viewmodel

import app.network.api.ApiResult
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.launch

/**
 * Handles a failed load of the profile: a profile the backend doesn't know is signalled on
 * [UserController.profileNotFoundRemotely].
 */
class ErrorCallback(private val repository: UserController) : (ApiResult.Failure) -> Unit {
    override fun invoke(failure: ApiResult.Failure) {
        if (failure.errorCode == HttpStatusCode.NotFound.value) {
            repository.scope.launch { repository.profileNotFoundRemotely.emit(Unit) }
        }
    }
}
