/*
 * Builds a HomeViewModel from the localisation and user controllers when ViewModelProvider asks
 * for a compatible class.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.GameIconProvider
import app.games.HomeViewModel
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class LocalisationUserFactory(
    val localisationController: LocalisationController,
    val userController: UserController
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Compatible means modelClass is GameIconProvider or a supertype of it. GameFactory makes
        // the same check, so both factories accept the same requests.
        if (modelClass.isAssignableFrom(GameIconProvider::class.java)) {
            return HomeViewModel(localisationController, userController) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
