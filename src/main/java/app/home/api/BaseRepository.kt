/*
 * Gives each repository its own coroutine scope on the IO dispatcher; close cancels that scope and
 * every coroutine launched on it.
 */
package app.home.api

import app.network.api.Retryable
import java.io.Closeable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseRepository : Retryable, Closeable {
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("RepositoryScope"))

    fun getScope(): CoroutineScope = scope

    final override fun close() {
        scope.cancel()
    }

}
