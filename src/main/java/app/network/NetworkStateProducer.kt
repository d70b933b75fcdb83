package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The producer for network state updates as provided by the system [ConnectivityManager].
 */
object NetworkStateProducer {

    /**
     * Produces network changes using a [ConnectivityManager.NetworkCallback] emitting them as
     * [NetworkState] events whenever the callback is invoked.
     */
    suspend fun ProducerScope<NetworkState>.produce() {
        val callback = StateCallback(this)
        val request = NetworkRequest.Builder().run {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            build()
        }
        try {
            NetworkManagerHolder.connectivityManager?.registerNetworkCallback(request, callback)
        } catch (e: Exception) {
            Log.e("connectivityManager", "Connectivity manager register network callback exception: $e")
        }

        // Keeps the producer open until the consumer cancels, then unregisters the callback so it
        // does not outlive the channel.
        awaitClose {
            NetworkManagerHolder.connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    /**
     * The callback implementation to react to changes in network state. This class emits network
     * state updates using coroutines.
     */
    private class StateCallback(
            private val scope: ProducerScope<NetworkState>
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Callback methods cannot suspend, so each send runs in its own coroutine in the
            // producer scope.
            scope.launch { scope.send(NetworkState.Available) }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            scope.launch { scope.send(NetworkState.Losing) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            scope.launch { scope.send(NetworkState.Lost) }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            scope.launch { scope.send(NetworkState.Unavailable) }
        }
    }
}
