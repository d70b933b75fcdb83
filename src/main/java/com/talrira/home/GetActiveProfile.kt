/*
 * Returns the active profile fetched by the component holder's user controller.
 */
package com.talrira.home

import com.talrira.home.backend.model.Profile

/**
 * FSHome getActiveProfile async function
 */
suspend fun getActiveProfile(): Profile
{
    return FSHome.componentHolder.userController.fetchActiveProfile()
}
