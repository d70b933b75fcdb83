/*
 * Hands every value of the component holder's UI-ready flow to a collector that is given the
 * caller's coroutine scope.
 */
package com.talrira.home

import kotlinx.coroutines.CoroutineScope

/**
 * Collects [FSComponentHolder.isUiReady] with a [OnUiAvailableCollector].
 */
internal suspend fun watchUiReady(coroutineScope: CoroutineScope) {
    // componentHolder must already be assigned, and initialiseHome assigns it before
    // initialiseComponents launches this watcher.
    FSHome.componentHolder
        .isUiReady
        .collect(OnUiAvailableCollector(coroutineScope))
}
