package com.talrira.home

internal suspend fun subscribeToInternalEvents17() {
    val componentHolder = FSHome.componentHolder
    // Suspends until profileRefreshed completes or the calling coroutine is cancelled.
    componentHolder.userController.profileRefreshed.collect(FSHomeSubscribeToInternalEvents17Collector)
}
