/*
 * Wraps each emitted List<GameData> whole in a single GameDataRetrieved event, so an empty list
 * still produces one event.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.flow.FlowCollector

object RetrievedGameDataCollector : FlowCollector<List<GameData>> {
    override suspend fun emit(value: List<GameData>) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.GameDataRetrieved(value))
    }
}
