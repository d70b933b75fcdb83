package com.talrira.home

internal suspend fun subscribeToInternalEvents20() {
    // Suspends until openedEventsFlow completes or the calling coroutine is cancelled.
    FSHome.homeUIHandler.openedEventsFlow.collect(FSHomeSubscribeToInternalEvents20Collector)
}
