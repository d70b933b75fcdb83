/*
 * Attaches a bearer access token to outgoing OkHttp requests as an interceptor, and as an
 * authenticator answers a challenged response by refreshing the token pair once. The new pair is
 * stored through AuthRepository.signIn, so later intercept calls read it from credentials. On any
 * failure the repository's tokenInvalid flow gets a Unit and the request is given up.
 */
package app.network.api

import app.home.api.AuthRepository
import com.talrira.home.backend.model.Credentials
import com.talrira.home.backend.network.model.request.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Puts the access token on each call; a 401 is answered by one refresh through [TokenApi], and a
 * refresh that fails signals [AuthRepository.tokenInvalid].
 */
class TokenAuthenticator(
    private val tokenApi: TokenApi,
    private val authRepository: AuthRepository
) : Interceptor, Authenticator {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(authorised(chain.request(), authRepository.credentials))

    override fun authenticate(route: Route?, response: Response): Request? {
        // With no stored credentials there is no refresh token, so OkHttp gets null and hands back
        // the 401 as is.
        val credentials = authRepository.credentials ?: return null
        // A call already made with a refreshed token is not refreshed again.
        if (response.priorResponse != null) return null
        // runBlocking bridges to the suspending refresh because OkHttp calls authenticate
        // synchronously and expects a Request or null back.
        return runBlocking {
            try {
                val renewed = tokenApi.refreshToken(RefreshTokenRequest(credentials.refreshToken))
                val newCredentials = Credentials(renewed.accessToken, renewed.refreshToken)
                authRepository.signIn(newCredentials)
                authorised(response.request, newCredentials)
            } catch (e: Exception) {
                authRepository.tokenInvalid.emit(Unit)
                null
            }
        }
    }

    /**
     * Without credentials the request passes unchanged; otherwise header() replaces any
     * Authorization header already present rather than adding a second one.
     */
    private fun authorised(request: Request, credentials: Credentials?): Request =
        if (credentials == null) request
        else request.newBuilder().header(AUTHORIZATION, "Bearer ${credentials.accessToken}").build()

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
