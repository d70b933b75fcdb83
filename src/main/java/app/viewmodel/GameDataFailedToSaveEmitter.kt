/*
 * Sends its stored game data into the given controller's gameDataFailedToSaveFlow.
 */
package app.viewmodel

import com.talrira.home.backend.model.GameData

class GameDataFailedToSaveEmitter(val repository:UserController,val gameData: GameData) {

    suspend fun emit(){
        repository.gameDataFailedToSaveFlow.emit(gameData)
    }
}
