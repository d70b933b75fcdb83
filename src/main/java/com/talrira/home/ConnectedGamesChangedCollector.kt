/*
 * Forwards each emitted list of connected games, unchanged, to the home event dispatcher as a
 * connected-games-changed event for the active profile.
 */
package com.talrira.home

import com.talrira.home.backend.model.ConnectedGame

import kotlinx.coroutines.flow.FlowCollector

internal object ConnectedGamesChangedCollector : FlowCollector<List<ConnectedGame>> {
    override suspend fun emit(value: List<ConnectedGame>) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileConnectedGamesChanged(value))
    }
}
