/*
 * Turns each active-profile emission, null included, into an ActiveProfileChanged event sent
 * through the home event dispatcher.
 */
package com.talrira.home

import com.talrira.home.backend.model.Profile
import kotlinx.coroutines.flow.FlowCollector

internal object ActiveProfileCollector : FlowCollector<Profile?> {
    override suspend fun emit(value: Profile?) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileChanged(value))
    }
}
