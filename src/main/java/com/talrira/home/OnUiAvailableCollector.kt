package com.talrira.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

// Notifies FSHome once the UI becomes available, then stops collecting
class OnUiAvailableCollector(private val scope: CoroutineScope) : FlowCollector<Boolean>
{
    override suspend fun emit(value: Boolean)
    {
        // False values are ignored, so collection waits for the first true.
        if (value)
        {
            FSHome.onUIAvailable()
            // This cancels the whole scope, not only this collection.
            scope.cancel()
        }
    }
}
