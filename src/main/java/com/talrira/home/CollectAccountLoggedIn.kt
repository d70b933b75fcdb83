/*
 * Collects the user controller's logged-in account flow into AccountLoggedInCollector, suspending
 * the caller meanwhile.
 */
package com.talrira.home

internal suspend fun collectAccountLoggedIn() {
    val componentHolder = FSHome.componentHolder
    componentHolder.userController.accountLoggedIn.collect(AccountLoggedInCollector)
}
