/*
 * Forwards each account from the logged-in flow, null included, to the home event dispatcher as
 * AccountLoggedIn.
 */
package com.talrira.home

import com.talrira.home.backend.model.Account
import kotlinx.coroutines.flow.FlowCollector

internal object AccountLoggedInCollector : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        FSHomeEventDispatcher.dispatch(FSHomeEvent.AccountLoggedIn(value))
    }
}
