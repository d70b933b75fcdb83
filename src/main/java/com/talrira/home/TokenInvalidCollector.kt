/*
 * Dispatches one TokenInvalid event for every Unit emitted and ignores the value, since it carries
 * no data.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

object TokenInvalidCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.TokenInvalid)
    }
}
