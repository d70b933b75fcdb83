package com.talrira.home

import com.talrira.home.backend.model.Account

/**
 * Log out the currently active account.
 */
internal suspend fun logoutActiveAccount(
    onSuccess: (Account) -> Unit,
    onError: (Exception) -> Unit
) {
    // The outcome is delivered through the callbacks rather than returned.
    FSHome.componentHolder.userController.logout(onSuccess, onError)
}
