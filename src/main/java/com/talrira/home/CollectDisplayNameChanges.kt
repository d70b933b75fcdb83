/*
 * Collects the user controller's display-name changes and dispatches each one as a name-changed
 * home event.
 */
package com.talrira.home

internal suspend fun collectDisplayNameChanges() {
        // The call suspends until the flow completes or the calling coroutine is cancelled.
        FSHome.componentHolder.userController.displayNameChanges.collect {
            FSHomeEventDispatcher.dispatch(FSHomeEvent.ActiveProfileNameChanged(it))
        }
    }
