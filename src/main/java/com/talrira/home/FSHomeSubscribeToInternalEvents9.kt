package com.talrira.home

/**
 * Collects newsletterChanges until the flow completes or the caller is cancelled.
 */
internal suspend fun subscribeToInternalEvents9() {
        FSHome.componentHolder.userController.newsletterChanges.collect(FSHomeSubscribeToInternalEvents9_1)
    }
