/*
 * A callable that launches an emit of its game data in the controller's scope, then calls
 * onComplete without waiting for that emit.
 */
package app.viewmodel

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.launch

class LaunchAndNotifyAction(val repository: UserController, val onComplete: () -> Unit, val gameData: GameData):()->Unit{

    override fun invoke() {
        repository.scope.launch{ repository.gameDataFlow.emit(gameData)}
        onComplete.invoke()
    }

}
