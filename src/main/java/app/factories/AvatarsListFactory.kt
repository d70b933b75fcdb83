/*
 * Supplies an AvatarsListViewModel wired to the localisation controller, the avatar repository and
 * the user controller when ViewModelProvider asks for a matching class.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.api.AvatarRepository
import app.state.AvatarsListViewModel
import app.state.SelectableItem
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class AvatarsListFactory(
    val localisationController: LocalisationController,
    val avatarsRepository: AvatarRepository,
    val userController: UserController
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts modelClass only if it is SelectableItem or a supertype of it.
        if (modelClass.isAssignableFrom(SelectableItem::class.java)) {
            return AvatarsListViewModel(
                localisationController,
                avatarsRepository,
                userController,
            ) as T
        }
        // Any other class fails here, and the message names the rejected class.
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
