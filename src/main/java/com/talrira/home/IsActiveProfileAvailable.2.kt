package com.talrira.home

/**
 * Delegates to the user controller and suspends until its check completes.
 */
internal suspend fun isActiveProfileAvailable(): Boolean =
    FSHome.componentHolder.userController.isActiveProfileAvailable()
