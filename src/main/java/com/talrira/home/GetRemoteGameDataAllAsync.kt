/*
 * Fetches all remote games for a version, passing the caller's callbacks straight to the
 * controller.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData

/**
 * FSHome getRemoteGameDataAllAsync suspend function
 */
suspend fun getRemoteGameDataAllAsync(version: Int, onSuccess: (List<GameData>) -> Unit, onFailure: (Exception) -> Unit)
{
    FSHome.componentHolder.userController.fetchRemoteGameDataAll(version, onSuccess, onFailure)
}
