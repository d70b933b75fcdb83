package app.network

import android.net.ConnectivityManager

/**
 * Static instance of the system connectivity manager, used to register and unregister network
 * callbacks.
 */
object NetworkManagerHolder {
    /**
     * While null, callbacks are never registered, so no network states are emitted.
     */
    var connectivityManager: ConnectivityManager? = null
}
