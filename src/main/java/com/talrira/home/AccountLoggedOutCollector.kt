/*
 * On each logged-out emission, closes FSHome before dispatching AccountLoggedOut with the account,
 * which may be null.
 */
package com.talrira.home

import com.talrira.home.backend.model.Account
import kotlinx.coroutines.flow.FlowCollector

internal object AccountLoggedOutCollector : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        FSHome.close()
        FSHomeEventDispatcher.dispatch(FSHomeEvent.AccountLoggedOut(value))
    }
}
