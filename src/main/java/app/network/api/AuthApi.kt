/*
 * Retrofit endpoints for login and registration. Each flow has a start call that returns a
 * LoginRegisterResponse and a verify call with its own request body.
 */
package app.network.api

import com.talrira.home.backend.network.model.request.LoginRequest
import com.talrira.home.backend.network.model.request.LoginVerifyRequest
import com.talrira.home.backend.network.model.request.RegisterRequest
import com.talrira.home.backend.network.model.request.RegisterVerifyRequest
import com.talrira.home.backend.network.model.response.LoginRegisterResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("login")
    suspend fun login(@Body loginVerify: LoginRequest): LoginRegisterResponse

    /**
     * Returns Unit, so success shows only as the absence of an exception; Retrofit throws
     * HttpException on a non-2xx status.
     */
    @POST("login/verify")
    suspend fun verifyLogin(@Body loginVerify: LoginVerifyRequest)

    @POST("register")
    suspend fun register(@Body registerBody: RegisterRequest): LoginRegisterResponse

    @POST("register/verify")
    suspend fun verifyRegister(@Body registerVerify: RegisterVerifyRequest)
}
