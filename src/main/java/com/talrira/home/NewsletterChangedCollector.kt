/*
 * Forwards each emitted newsletter flag to the home event dispatcher as a newsletter-changed event
 * for the active account.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

internal object NewsletterChangedCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveAccountNewsletterChanged(value))
    }
}
