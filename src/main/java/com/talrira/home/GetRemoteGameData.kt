/*
 * Fetches one remote game, writing its outcome into caller-owned references rather than calling
 * back.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlin.jvm.internal.Ref

/**
 * FSHome getRemoteGameData suspend function
 */
suspend fun getRemoteGameData(gameId: String, storeId: String, version: Int, result: Ref.ObjectRef<GameData>, error: Ref.ObjectRef<Exception>): Unit
{
    // Success sets result; failure sets error.
    FSHome.componentHolder.userController.fetchRemoteGameData(gameId, storeId, version, RemoteGameDataSuccess(result), RemoteGameDataFailure(error))
}
