/*
 * Saves game data with public access, handing the caller's success and error callbacks straight to
 * the user controller.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData

internal suspend fun savePublicGameDataAsync(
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
        GameData.AccessType.Public.value,
        onSuccess,
        onError
    )
}
