/*
 * Retrofit endpoint exchanging a refresh token for new credentials via POST.
 */
package app.network.api

import com.talrira.home.backend.network.model.request.RefreshTokenRequest
import com.talrira.home.backend.network.model.response.CredentialsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenApi {

    @POST("token")
    suspend fun refreshToken(@Body refreshToken: RefreshTokenRequest): CredentialsResponse
}
