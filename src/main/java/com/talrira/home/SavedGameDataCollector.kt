/*
 * Dispatches each GameData from a flow as a GameDataSaved event, and collectGameDataFlow uses it
 * for gameDataFlow.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.flow.FlowCollector

object SavedGameDataCollector : FlowCollector<GameData> {
    override suspend fun emit(value: GameData) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.GameDataSaved(value))
    }
}
