package dao

import android.content.Context
import com.talrira.home.backend.model.GameData

/**
 * One store of game data per profile id, encrypted with FSSecurity.
 */
class GameDataDAOFactory(private val context: Context) {
    fun create(id: String): EntityDao<GameData> = securedDao(context, "fshome_game_data_$id", GameData.serializer())
}
