/*
 * Failure callback that launches an asynchronous game-data-failed-to-save emission, then forwards
 * the failure to the wrapped callback.
 */
package app.viewmodel

import app.network.api.ApiResult
import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.launch

class ResultHandler(
    private val repository: UserController,
    private val callback: (ApiResult.Failure) -> Unit,
    private val data: GameData
) : (ApiResult.Failure) -> Unit {

    override fun invoke(res: ApiResult.Failure) {
        repository.scope.launch {
            GameDataFailedToSaveEmitter(repository, data).emit()
        }
        // Runs at once without waiting for the launched emission, so the callback may run before
        // the emit happens.
        callback(res)
    }
}
