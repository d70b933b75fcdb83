package com.talrira.home

internal suspend fun subscribeToInternalEvents2() {
    val componentHolder = FSHome.componentHolder
    // Suspends until activeProfile completes or the calling coroutine is cancelled.
    componentHolder.userController.activeProfile.collect(FSHomeSubscribeToInternalEvents2Collector)
}
