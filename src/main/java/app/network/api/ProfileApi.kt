/*
 * Retrofit POST endpoints updating the profile's avatar and name. Neither returns data, so errors
 * surface only as thrown exceptions.
 */
package app.network.api

import com.talrira.home.backend.network.model.request.UpdateAvatarRequest
import com.talrira.home.backend.network.model.request.UpdateNameRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileApi {

    @POST("account/profile/avatar")
    suspend fun updateAvatar(@Body updateAvatarRequest: UpdateAvatarRequest)

    @POST("account/profile/name")
    suspend fun updateName(@Body updateNameRequest: UpdateNameRequest)
}
