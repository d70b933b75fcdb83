package com.talrira.home.backend.utils.analytics

/**
 * Interface for providing custom crash events.
 *
 */
interface CrashlyticsEventHandler {

    /**
     * Overloads let the same key take either an Int or a String value.
     */
    fun setCustomKey(key: String, value: Int)

    fun setCustomKey(key: String, value: String)

    fun recordException(throwable: Throwable)
}
