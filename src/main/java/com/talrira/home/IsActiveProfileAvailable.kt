package com.talrira.home

/**
 * Determine whether an active profile is available.
 */
internal suspend fun isActiveProfileAvailable(): Boolean {
    // Uses the same user controller that initialiseHome set up.
    return FSHome.componentHolder.userController.isActiveProfileAvailable()
}
