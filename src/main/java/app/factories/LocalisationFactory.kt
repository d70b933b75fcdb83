/*
 * Creates a LocalisationListViewModel that depends only on the localisation controller.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.ResourceLink
import app.state.LocalisationListViewModel
import app.viewmodel.LocalisationController

class LocalisationFactory(
    val localisationController: LocalisationController
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ResourceLink or one of its supertypes is accepted; any other modelClass throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ResourceLink::class.java)) {
            return LocalisationListViewModel(
                localisationController,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
