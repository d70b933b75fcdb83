package com.talrira.home

import app.viewmodel.ErrorCallback
import app.viewmodel.ProfileHandler

/**
 * Load the active profile through the user controller's profile repository.
 */
internal suspend fun openFSHome() {
    // The profile and error handlers both wrap the same controller that owns the loader.
    val userController = FSHome.componentHolder.userController
    userController.profileRepository.loadProfile(
        ProfileHandler(userController),
        ErrorCallback(userController)
    )
}
