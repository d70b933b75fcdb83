package com.talrira.home

import com.talrira.home.backend.model.Profile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each profile loaded from the backend into one ActiveProfileRefreshed event.
 */
internal object ProfileRefreshedCollector : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileRefreshed(value))
    }
}
