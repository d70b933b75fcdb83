/*
 * Gives ViewModelProvider a LocalisationViewModel assembled from the localisation controller, user
 * controller and games repository this factory was constructed with.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.LocalisationViewModel
import app.games.ProfileFlowProvider
import app.home.api.GamesRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class GamesListFactory(
    val localisationController: LocalisationController,
    val userController: UserController,
    val gamesRepository: GamesRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The request passes only if modelClass is ProfileFlowProvider or a supertype of it.
        // Otherwise IllegalArgumentException is thrown below.
        if (modelClass.isAssignableFrom(ProfileFlowProvider::class.java)) {
            return LocalisationViewModel(
                localisationController,
                userController,
                gamesRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
