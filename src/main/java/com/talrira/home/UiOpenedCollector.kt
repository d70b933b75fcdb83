/*
 * Each Unit emission dispatches a single UIOpened event through the home event dispatcher.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object UiOpenedCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.UIOpened)
    }
}
