package app.home.api

import app.network.api.RetryContinuation
import app.network.api.Retryable
import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseRepository : Retryable, Closeable {
    /**
     * All repository coroutines run on this IO scope; close cancels it, which stops everything
     * launched through getScope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("RepositoryScope"))

    final override fun execute(
        function: Function1<Continuation<*>, Any?>,
        retryContinuation: RetryContinuation?
    ): Any? = Retryable.Defaults.execute(function, retryContinuation)

    fun getScope(): CoroutineScope = scope

    final override fun close() {
        scope.cancel()
    }

}
