/*
 * Forwards each emitted avatar value, including null, to the home event dispatcher as an
 * avatar-changed event.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object AvatarChangedCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileAvatarChanged(value))
    }
}
