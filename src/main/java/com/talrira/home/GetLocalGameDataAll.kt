/*
 * Passes the user controller's local game list to the success callback; there is no failure
 * callback.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData

/**
 * FSHome getLocalGameDataAll async function
 */
suspend fun getLocalGameDataAll(onSuccess: (List<GameData>) -> Unit)
{
    val list = FSHome.componentHolder.userController.localGames
    onSuccess(list)
}
