/*
 * Collects the user controller's logged-out account flow into AccountLoggedOutCollector,
 * suspending the caller meanwhile.
 */
package com.talrira.home

internal suspend fun collectAccountLoggedOut() {
    val componentHolder = FSHome.componentHolder
    componentHolder.userController.accountLoggedOut.collect(AccountLoggedOutCollector)
}
