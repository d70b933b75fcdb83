package com.talrira.home

/**
 * Suspends while the flow keeps emitting; cancel the caller to unsubscribe.
 */
internal suspend fun subscribeToInternalEvents6() {
        FSHome.componentHolder.userController.avatarChanges.collect(FSHomeSubscribeToInternalEvents6_1)
    }
