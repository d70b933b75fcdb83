/*
 * Keeps one profile DAO per id in memory, creating it through the factory on the first request and
 * reusing it afterwards.
 */
package app.cache

import com.talrira.home.backend.model.Profile
import exception.NotFoundException
import dao.ProfileDAOFactory
import dao.EntityDao
import repository.ProfileRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProfileCache(private val profileDAOFactory: ProfileDAOFactory) : ProfileRepository {
    private val mutex = Mutex()
    /**
     * Entries are never removed, so the map grows with each distinct id requested.
     */
    private val cache = mutableMapOf<String, EntityDao<Profile>>()

    override suspend fun loadProfile(id: String): EntityDao<Profile> {
        mutex.withLock {
            if (!cache.containsKey(id)) {
                cache[id] = profileDAOFactory.create(id)
            }
            // Read under the lock too, as another id's insert may be changing the map.
            return cache[id] ?: throw NotFoundException()
        }
    }
}
