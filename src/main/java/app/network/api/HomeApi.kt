/*
 * Retrofit endpoint fetching the home resource as a ProfileResponse.
 */
package app.network.api

import com.talrira.home.backend.network.model.response.ProfileResponse
import retrofit2.http.GET

interface HomeApi {

    @GET("home")
    suspend fun getHome(): ProfileResponse
}
