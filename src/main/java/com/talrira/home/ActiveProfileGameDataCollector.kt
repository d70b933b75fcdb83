package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches each emitted game data list as an [FSHomeEvent.ActiveProfileGameDataAvailable] event.
 */
internal object ActiveProfileGameDataCollector : FlowCollector<List<GameData>> {

    /**
     * The list is forwarded as received; an empty list still dispatches an event.
     */
    override suspend fun emit(value: List<GameData>) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileGameDataAvailable(value))
    }
}
