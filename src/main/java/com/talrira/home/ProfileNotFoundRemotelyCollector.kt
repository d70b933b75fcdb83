/*
 * Turns each Unit emission into one ProfileNotFoundRemotely event sent through the home event
 * dispatcher.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object ProfileNotFoundRemotelyCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ProfileNotFoundRemotely)
    }
}
