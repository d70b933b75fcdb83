package com.talrira.home

/**
 * FSHome getActiveProfileId async function
 */
suspend fun getActiveProfileId(): String
{
    // Every call fetches the whole active profile just to read its id.
    return FSHome.componentHolder.userController.fetchActiveProfile().id
}
