/*
 * Collects the user controller's active-profile flow into ActiveProfileCollector, suspending the
 * caller meanwhile.
 */
package com.talrira.home

internal suspend fun collectActiveProfile() {
    val componentHolder = FSHome.componentHolder
    componentHolder.userController.activeProfile.collect(ActiveProfileCollector)
}
