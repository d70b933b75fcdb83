/*
 * Feeds each value of homeUIHandler's openedEventsFlow to UiOpenedCollector, suspending while it
 * collects.
 */
package com.talrira.home

internal suspend fun collectUiOpened() {
    FSHome.homeUIHandler.openedEventsFlow.collect(UiOpenedCollector)
}
