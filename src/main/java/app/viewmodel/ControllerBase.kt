/*
 * Gives controllers a coroutine scope on the IO dispatcher, and the final close cancels it,
 * stopping coroutines launched there.
 */
package app.viewmodel

import java.io.Closeable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class ControllerBase: Closeable {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO+ CoroutineName("ControllerScope"))

    final override fun close() {
        scope.cancel()
    }

}
