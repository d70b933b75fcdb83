package app.home.api

import kotlinx.coroutines.runBlocking

class RefreshGamesLambda(
    private val viewModel: GameViewModel
) {
    // Keeps an entry when the game matches its id; otherwise removes the entry by id.
    suspend operator fun invoke() = viewModel.gameDao.filterEntries { id, game ->
        if (game != null && id == game.id) {
            true
        } else {
            // Returning false marks the entry for removal; this covers a null game as well as an
            // id mismatch.
            runBlocking { viewModel.gameDao.delete(id) }
            // runBlocking waits for the delete to finish before false is returned.
            false
        }
    }
}
