/*
 * Memoizes one game-data DAO per id: the first loadGameData for an id builds it via the factory,
 * and later calls get that same instance.
 */
package app.cache

import com.talrira.home.backend.model.GameData
import exception.NotFoundException
import dao.GameDataDAOFactory
import dao.EntityDao
import repository.GameDataRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GameDataCache(private val gameDataDAOFactory: GameDataDAOFactory) : GameDataRepository {
    private val mutex = Mutex()
    private val cache = mutableMapOf<String, EntityDao<GameData>>()

    override suspend fun loadGameData(id: String): EntityDao<GameData> {
        mutex.withLock {
            // The check and the insert share one lock, so concurrent callers for the same id
            // trigger only one factory call.
            if (!cache.containsKey(id)) {
                cache[id] = gameDataDAOFactory.create(id)
            }
            // Read under the lock too, as another id's insert may be changing the map.
            return cache[id] ?: throw NotFoundException()
        }
    }
}
