/*
 * Feeds each connectedGamesChanges value of userController to ConnectedGamesChangedCollector,
 * suspending while it collects.
 */
package com.talrira.home

internal suspend fun collectConnectedGamesChanges() {
        FSHome.componentHolder.userController.connectedGamesChanges.collect(ConnectedGamesChangedCollector)
    }
