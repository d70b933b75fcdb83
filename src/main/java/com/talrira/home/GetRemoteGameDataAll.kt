/*
 * Fetches every remote game for a version into caller-owned references.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlin.jvm.internal.Ref

/**
 * FSHome getRemoteGameDataAll suspend function
 */
suspend fun getRemoteGameDataAll(version: Int, result: Ref.ObjectRef<List<GameData>>, error: Ref.ObjectRef<Exception>)
{
    // The list goes to result; any exception goes to error.
    FSHome.componentHolder.userController.fetchRemoteGameDataAll(version, RemoteGameDataAllSuccess(result), RemoteGameDataAllFailure(error))
}
