package com.talrira.home

import com.talrira.home.backend.model.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches each emitted account as an [FSHomeEvent.ActiveAccountChanged] event.
 */
internal object ActiveAccountCollector : FlowCollector<Account> {

    /**
     * Dispatch runs inside emit, so the upstream flow waits for it.
     */
    override suspend fun emit(value: Account) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveAccountChanged(value))
    }
}
