/*
 * Each Unit emission dispatches a single UIClosed event through the home event dispatcher.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object UiClosedCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.UIClosed)
    }
}
