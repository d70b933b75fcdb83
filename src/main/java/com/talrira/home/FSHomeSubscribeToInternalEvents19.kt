package com.talrira.home

internal suspend fun subscribeToInternalEvents19() {
    // Suspends until closedEventsFlow completes or the calling coroutine is cancelled.
    FSHome.homeUIHandler.closedEventsFlow.collect(FSHomeSubscribeToInternalEvents19Collector)
}
