/*
 * Retrofit endpoints to save game data for a profile and a game and to read it back, either as all
 * entries or as one entry chosen by key and type.
 */
package app.network.api

import com.talrira.home.backend.model.GameData
import com.talrira.home.backend.network.model.request.GameDataSaveRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameDataApi {

    /**
     * Wrapped in Response, so a non-2xx status returns normally instead of throwing HttpException;
     * the caller has to check the status itself.
     */
    @POST("data")
    suspend fun saveGameData(@Body dataSaveRequest: GameDataSaveRequest): Response<Unit>

    @GET("data/all")
    suspend fun getAllGameData(
        @Query("profileId") profileId: String,
        @Query("gameId") gameId: String,
        @Query("access") accessFlags: Int
    ): List<GameData>

    @GET("data")
    suspend fun getGameData(
        @Query("profileId") profileId: String,
        @Query("gameId") gameId: String,
        @Query("key") key: String,
        @Query("type") dataType: String,
        @Query("access") accessFlags: Int
    ): GameData
}
