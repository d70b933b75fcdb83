/*
 * Loads the controller's data, optionally forced, then runs the completion callback; the callback
 * is skipped if loading throws.
 */
package app.viewmodel

class ReloadTask(
    private val repository: UserController,
    private val forceRefresh: Boolean,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        repository.load(forceRefresh)
        onComplete()
    }
}
