/*
 * Retrofit endpoint fetching the list of avatars via GET.
 */
package app.network.api

import com.talrira.home.backend.model.Avatar
import retrofit2.http.GET

interface AvatarApi {

    @GET("avatars")
    suspend fun getAvatars(): List<Avatar>
}
