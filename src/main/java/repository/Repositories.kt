/*
 * Two suspend lookups, each returning the EntityDao kept for an id: one for profiles, one for game
 * data.
 */
package repository

import com.talrira.home.backend.model.GameData
import com.talrira.home.backend.model.Profile
import dao.EntityDao

interface ProfileRepository {
    suspend fun loadProfile(id: String): EntityDao<Profile>
}

interface GameDataRepository {
    suspend fun loadGameData(id: String): EntityDao<GameData>
}
