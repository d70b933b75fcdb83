/*
 * Saves game data with private access, handing the caller's success and error callbacks straight
 * to the user controller.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData

internal suspend fun savePrivateGameDataAsync(
    gameId: String,
    key: String,
    data: String,
    onSuccess: () -> Unit,
    onError: (Exception) -> Unit
) {
    FSHome.componentHolder.userController.saveGameData(
        gameId,
        key,
        data,
        GameData.AccessType.Private.value,
        onSuccess,
        onError
    )
}
