/*
 * Waits for the localisation repository to report loading, then loads localisation under the
 * reload mutex. It also starts a collector that reloads and emits a change event on each
 * repository event, emits one refresh event, and cancels the given scope.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class StateCollector(
    private val owner: LocalisationController
) {
    suspend fun collect(scope: CoroutineScope) {
        owner.localisationRepository.loading.collect { loading ->
            owner.reloadMutex.withLock {
                // False values are ignored, so the sequence runs only on a loading signal.
                if (loading) {
                    owner.loadLocalisation()
                    // Reload again whenever the repository signals a change
                    owner.scope.launch {
                        // Launched on the owner's scope rather than the given scope, so it keeps
                        // running after that scope is cancelled below.
                        owner.localisationRepository.events.asSharedFlow().collect {
                            owner.loadLocalisation()
                            owner.changeEvents.emit(Unit)
                        }
                    }
                    owner.refreshEvents.emit(Unit)
                    // When the given scope is the one running this collect, cancelling it ends the
                    // collection after the first loading signal.
                    scope.cancel()
                }
            }
        }
    }
}
