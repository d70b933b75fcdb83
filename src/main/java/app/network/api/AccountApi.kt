/*
 * Retrofit POST endpoints for account-level changes: setting newsletter consent and deactivating
 * the account, neither returning data.
 */
package app.network.api

import com.talrira.home.backend.network.model.request.UpdateNewsletterAllowedRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {

    @POST("account/newsletterAllowed")
    suspend fun updateNewsletterAllowed(@Body requestBody: UpdateNewsletterAllowedRequest)

    @POST("account/deactivate")
    suspend fun deactivate()
}
