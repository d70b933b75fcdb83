/*
 * Reports each GameData from a flow as a GameDataSaved event, and emit returns only after the
 * dispatch call returns.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.flow.FlowCollector

object GameDataSavedCollector : FlowCollector<GameData> {
    override suspend fun emit(value: GameData) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.GameDataSaved(value))
    }
}
