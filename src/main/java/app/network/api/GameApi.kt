/*
 * Retrofit endpoint fetching the list of games via GET.
 */
package app.network.api

import com.talrira.home.backend.model.Game
import retrofit2.http.GET

interface GameApi {

    @GET("games")
    suspend fun getGames(): List<Game>
}
