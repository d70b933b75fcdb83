/*
 * Base viewmodel that keeps a loading flag and the current localisation as Compose state, and
 * hands navigation routes to an observer through a channel. Localisation is refreshed in
 * viewModelScope whenever the controller's changeFlow emits, and then the onLocalisationChanged
 * hook runs.
 */
package app.base

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.Route
import app.support.ViewModelSupport
import app.viewmodel.LocalisationController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(localisationController: LocalisationController) : ViewModel(), FlowSource,
    Navigable {
        
    // Constructed for its side effects only; the instance is not kept
    init {
        ViewModelSupport()
    }

    /**
     * Default capacity makes a rendezvous channel, so a send waits until a collector takes the
     * route; receiveAsFlow gives each route to one collector only.
     */
    private val events = Channel<Route>()
    private val eventFlow = events.receiveAsFlow()

    private val loading = mutableStateOf(false)

    // LocalisationController state
    private val localisation =
        mutableStateOf(localisationController.localisation)

    // Refresh the localisation whenever the controller reports a change
    init {
        viewModelScope.launch {
            localisationController.changeFlow.collect {
                localisation.value = localisationController.localisation
                onLocalisationChanged()
            }
        }
    }

    override val navState: LocalisationController.LocalisationData
        get() = localisation.value

    fun isLoading(): Boolean {
        return loading.value
    }

    // Redefined in derived viewmodel classes to act when localisation changes
    open fun onLocalisationChanged() {

    }


    override fun observe(): Flow<Route> {
        return eventFlow
    }

    /**
     * Launched so callers never suspend; a pending send is cancelled with viewModelScope.
     */
    fun sendEvent(event: Route) {
        viewModelScope.launch {
            events.send(event)
        }
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }
}
