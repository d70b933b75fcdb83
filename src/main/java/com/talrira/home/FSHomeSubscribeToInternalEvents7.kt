package com.talrira.home

/**
 * Collects connected-games updates until the flow completes or the caller is cancelled.
 */
internal suspend fun subscribeToInternalEvents7() {
        FSHome.componentHolder.userController.connectedGamesChanges.collect(FSHomeSubscribeToInternalEvents7_1)
    }
