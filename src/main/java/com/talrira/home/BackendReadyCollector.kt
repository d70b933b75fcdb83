package com.talrira.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector for [FSComponentHolder.isBackendReady] which will call
 * [FSHome.onInitialised] when its value is true.
 */
internal class BackendReadyCollector(private val coroutineScope: CoroutineScope) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            FSHome.onInitialised()
            // Cancelling the scope ends this collection, so a later true value does not call
            // onInitialised again. False values are ignored.
            coroutineScope.cancel()
        }
    }
}
