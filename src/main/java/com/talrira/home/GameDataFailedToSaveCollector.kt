/*
 * Reports each GameData from a flow as a GameDataFailedToSave event, dispatched once per emission
 * in the order received.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.flow.FlowCollector

object GameDataFailedToSaveCollector : FlowCollector<GameData> {
    override suspend fun emit(value: GameData) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.GameDataFailedToSave(value))
    }
}
