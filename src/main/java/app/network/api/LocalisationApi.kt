/*
 * Retrofit endpoints returning localisation data for a game as raw, unparsed bodies.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface LocalisationApi {

    /**
     * The body comes back as a raw ResponseBody, so the caller parses it and closes it.
     */
    @GET("localizations/games")
    suspend fun getGameLocalisations(@Query("gameId") gameId: String, @Query("receiveTimestamp") receiveTimestamp: Long): ResponseBody

    @GET("localizations")
    suspend fun getLocalisations(@Query("gameId") gameId: String, @Query("receiveTimestamp") receiveTimestamp: Long): ResponseBody
}
