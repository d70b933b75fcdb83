/*
 * Turns every Int from a flow into a GameDataAllFailedToRetrieve event, passing the value through
 * unchanged.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

object AllFailedToRetrieveCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.GameDataAllFailedToRetrieve(value))
    }
}
