/*
 * Creates a GameViewModel tied to one game id, using the localisation controller and games
 * repository held by the factory.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.GameIconProvider
import app.home.api.GameViewModel
import app.home.api.GamesRepository
import app.viewmodel.LocalisationController

class GameFactory(
    val localisationController: LocalisationController,
    val gamesRepository: GamesRepository,
    val gameId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds only when modelClass is GameIconProvider or one of its supertypes; other requests
        // throw.
        if (modelClass.isAssignableFrom(GameIconProvider::class.java)) {
            return GameViewModel(localisationController, gamesRepository, gameId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
