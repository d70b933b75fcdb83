/*
 * Collects the user controller's profile-not-found-remotely flow into
 * ProfileNotFoundRemotelyCollector, suspending the caller meanwhile.
 */
package com.talrira.home

internal suspend fun collectProfileNotFoundRemotely() {
    val componentHolder = FSHome.componentHolder
    componentHolder.userController.profileNotFoundRemotely.collect(ProfileNotFoundRemotelyCollector)
}
