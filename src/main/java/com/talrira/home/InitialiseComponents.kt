package com.talrira.home

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subscribe to internal events, initialise all the initialisable components of [FSComponentHolder],
 * and start watching [FSComponentHolder.isUiReady] and [FSComponentHolder.isBackendReady].
 */
internal suspend fun initialiseComponents(): Job {
    FSHome.subscribeToInternalEvents()
    FSHome.componentHolder.initialiseInitialisables()
    FSHome.scope.launch { watchUiReady(this) }
    // Only the backend watcher's Job is returned. The UI watcher keeps running separately in
    // FSHome.scope.
    return FSHome.scope.launch { watchBackendReady(this) }
}
