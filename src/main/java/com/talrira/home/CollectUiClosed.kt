/*
 * Feeds each value of homeUIHandler's closedEventsFlow to UiClosedCollector, suspending while it
 * collects.
 */
package com.talrira.home

internal suspend fun collectUiClosed() {
    FSHome.homeUIHandler.closedEventsFlow.collect(UiClosedCollector)
}
