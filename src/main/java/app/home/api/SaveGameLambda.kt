/*
 * Invoking it saves its game through the view model's DAO, keyed by id.
 */
package app.home.api

import com.talrira.home.backend.model.Game

class SaveGameLambda(
    private val viewModel: GameViewModel,
    private val game: Game
) {
    suspend operator fun invoke() {
        viewModel.gameDao.save(game.id, game)
    }
}
