package com.talrira.home

internal suspend fun subscribeToInternalEvents3() {
    val componentHolder = FSHome.componentHolder
    // Suspends until accountLoggedOut completes or the calling coroutine is cancelled.
    componentHolder.userController.accountLoggedOut.collect(FSHomeSubscribeToInternalEvents3Collector)
}
