/*
 * Publishes, as a StateFlow, the kept games the active profile has connected. The list starts
 * empty and is rebuilt from the game DAO each time the repository's refreshes counter emits. Since
 * that counter is a StateFlow, its current value triggers a first build at once.
 */
package app.games

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.NullHomeMenu
import app.event.UiEvent
import app.home.api.GameViewModel
import app.home.api.GamesRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * My games: the kept games the profile may play.
 */
class LocalisationViewModel(
    localisationController: LocalisationController,
    private val userController: UserController,
    private val gamesRepository: GamesRepository
) : BaseViewModel(localisationController), ProfileFlowProvider {
    private val games = MutableStateFlow<List<GameViewModel.ResourceEntry>>(emptyList())

    init {
        viewModelScope.launch {
            gamesRepository.refreshes.collect { refreshGames() }
        }
    }

    private suspend fun refreshGames() {
        // Permission is read at refresh time, so with no profile the list is empty, and a profile
        // change alone doesn't rebuild it until refreshes changes.
        games.value = gamesRepository.gameDao.getAll().values
            .filter { hasPermission(it.id) }
            .map { GameViewModel.ResourceEntry(it.id, it.name, it.packageName) }
    }

    override fun getStateFlow(): StateFlow<List<GameViewModel.ResourceEntry>> = games

    /**
     * A game may be played when the profile has connected it.
     */
    override fun hasPermission(permission: String): Boolean =
        userController.profile?.connectedGames?.any { it.id == permission } == true

    override fun submit(event: UiEvent) {
        // Every other event is ignored.
        if (event == UiEvent.FormEvent.BackPressed) sendEvent(NullHomeMenu())
    }
}
