package com.talrira.home.backend.utils.analytics

import android.os.Bundle

/**
 * Interface for triggering analytics events.
 *
 */
interface AnalyticsEventHandler {
    /**
     * Triggers an event called [name].
     */
    fun logEvent(name: String, bundle: Bundle)

    /**
     * Sets a new value for one of the application's [key].
     */
    fun setUserProperty(key: String, value: String)

    /**
     * Sets [bundle] as the default parameters for the upcoming events.
     */
    fun setDefaultParameters(bundle: Bundle)
}
