package app.home.api

import app.network.api.ApiResult
import app.network.api.GameApi
import com.talrira.home.backend.model.Game
import dao.EntityDao
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The games of the backend, kept in [gameDao].
 */
class GamesRepository(private val gameApi: GameApi, val gameDao: EntityDao<Game>) : BaseRepository() {
    /**
     * Counts the refreshes of [gameDao].
     */
    val refreshes = MutableStateFlow(0)

    suspend fun fetchGames(): ApiResult<List<Game>> = execute { gameApi.getGames() }
}
