package app.home.api

import app.network.api.ApiResult
import app.network.api.GameApi
import com.talrira.home.backend.model.Game
import dao.EntityDao

/**
 * The games of the backend, kept in [gameDao].
 */
class GamesRepository(private val gameApi: GameApi, val gameDao: EntityDao<Game>) : BaseRepository() {
    suspend fun fetchGames(): ApiResult<List<Game>> = execute { gameApi.getGames() }
}
