/*
 * Fetches one remote game by game id, store id and version, forwarding the caller's callbacks
 * unchanged.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData

/**
 * FSHome getRemoteGameDataAsync suspend function
 */
suspend fun getRemoteGameDataAsync(gameId: String, storeId: String, version: Int, onSuccess: (GameData) -> Unit, onFailure: (Exception) -> Unit)
{
    FSHome.componentHolder.userController.fetchRemoteGameData(gameId, storeId, version, onSuccess, onFailure)
}
