package com.talrira.home

/**
 * Determine whether an active account is available.
 */
internal suspend fun isActiveAccountAvailable(): Boolean {
    // Delegates to the user controller of the holder that initialiseHome assigns.
    return FSHome.componentHolder.userController.isActiveAccountAvailable()
}
