/*
 * Creates a ProfileViewModel from the localisation and user controllers when the requested class
 * matches GameDataSource.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.GameDataSource
import app.games.ProfileViewModel
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class UserLocalisationFactory(
    val localisationController: LocalisationController,
    val userController: UserController
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A match means modelClass is GameDataSource or a supertype of it. Any other class throws,
        // and the message names that class.
        if (modelClass.isAssignableFrom(GameDataSource::class.java)) {
            return ProfileViewModel(localisationController, userController) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
