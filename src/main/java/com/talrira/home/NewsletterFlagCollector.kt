/*
 * Sends the same event as NewsletterChangedCollector, so either object gives identical results for
 * each flag.
 */
package com.talrira.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches ActiveAccountNewsletterChanged for every emitted flag.
 */
internal object NewsletterFlagCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveAccountNewsletterChanged(value))
    }
}
