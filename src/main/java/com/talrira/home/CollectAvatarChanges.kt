/*
 * Feeds each avatarChanges value of userController to AvatarChangedCollector, suspending while it
 * collects.
 */
package com.talrira.home

internal suspend fun collectAvatarChanges() {
        FSHome.componentHolder.userController.avatarChanges.collect(AvatarChangedCollector)
    }
