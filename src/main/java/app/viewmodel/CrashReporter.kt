/*
 * Forwards each exception to the crash handler; exceptions are dropped when no handler is set.
 */
package app.viewmodel

import app.analytics.CrashlyticsHolder

object CrashReporter : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        CrashlyticsHolder.handler?.recordException(it)
    }
}
