/*
 * Collects the user controller's profileRefreshed flow into ProfileRefreshedCollector, suspending
 * the caller meanwhile.
 */
package com.talrira.home

internal suspend fun collectProfileRefreshed() {
    val componentHolder = FSHome.componentHolder
    componentHolder.userController.profileRefreshed.collect(ProfileRefreshedCollector)
}
