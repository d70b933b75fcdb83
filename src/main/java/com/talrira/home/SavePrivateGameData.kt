/*
 * Saves private game data, turning its success and error callbacks into a Boolean result or a
 * thrown exception.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData

internal suspend fun savePrivateGameData(gameId: String, key: String, data: String): Boolean {
    var saved = false
    var error: Exception? = null
    FSHome.componentHolder.userController.saveGameData(
        gameId,
        key,
        data,
        GameData.AccessType.Private.value,
        onSuccess = { saved = true },
        onError = { error = it }
    )
    if(error != null) {
        throw error!!
    }
    // Stays false if neither callback ran before saveGameData returned.
    return saved
}
