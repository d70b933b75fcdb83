package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object FSHomeSubscribeToInternalEvents5Collector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null name is still dispatched, wrapped in ActiveProfileNameChanged.
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileNameChanged(value))
    }
}
