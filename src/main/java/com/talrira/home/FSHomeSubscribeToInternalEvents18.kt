package com.talrira.home

internal suspend fun subscribeToInternalEvents18() {
    val componentHolder = FSHome.componentHolder
    // Suspends until profileNotFoundRemotely completes or the calling coroutine is cancelled.
    componentHolder.userController.profileNotFoundRemotely.collect(FSHomeSubscribeToInternalEvents18Collector)
}
