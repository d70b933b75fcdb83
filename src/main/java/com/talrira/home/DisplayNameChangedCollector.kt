/*
 * Wraps each display-name emission, which may be null, in an ActiveProfileNameChanged event for
 * the home event dispatcher.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object DisplayNameChangedCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileNameChanged(value))
    }
}
