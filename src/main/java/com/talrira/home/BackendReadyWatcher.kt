package com.talrira.home

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for [FSComponentHolder.isBackendReady] to be true.
 */
internal suspend fun watchBackendReady(coroutineScope: CoroutineScope) {
    // Suspends until the first true value, after which the collector cancels this scope.
    FSHome.componentHolder
        .isBackendReady
        .collect(BackendReadyCollector(coroutineScope))
}
