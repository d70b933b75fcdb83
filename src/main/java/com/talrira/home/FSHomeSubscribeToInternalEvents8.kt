package com.talrira.home

/**
 * Suspends the caller until the newsletter flow completes or is cancelled.
 */
internal suspend fun subscribeToInternalEvents8() {
        FSHome.componentHolder.userController.newsletterChanges.collect(FSHomeSubscribeToInternalEvents8_1)
    }
