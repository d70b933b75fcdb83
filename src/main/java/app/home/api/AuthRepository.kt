package app.home.api

import app.keyed.AesSecureStore
import app.network.api.ApiResult
import app.network.api.AuthApi
import app.store.KeyValueStore
import com.talrira.home.backend.model.Credentials
import com.talrira.home.backend.network.model.request.LoginRequest
import com.talrira.home.backend.network.model.request.LoginVerifyRequest
import com.talrira.home.backend.network.model.request.RegisterRequest
import com.talrira.home.backend.network.model.request.RegisterVerifyRequest
import com.talrira.home.backend.network.model.response.LoginRegisterResponse
import dao.EntityDao
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Signs in by e-mail and a verification code, and keeps the credentials, encrypted by
 * [AesSecureStore], whose wrapped key and IV are kept in [keys].
 */
class AuthRepository(
    private val authApi: AuthApi,
    private val credentialsDao: EntityDao<Credentials>,
    private val keys: KeyValueStore,
    private val aesStore: AesSecureStore
) : BaseRepository(), app.auth.AuthRepository {
    private val credentialsFlow = MutableSharedFlow<Credentials>(replay = 1)
    private val logouts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val tokenInvalid = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @Volatile
    var credentials: Credentials? = null
        private set

    /**
     * The answer of the last login or register, waiting for its code.
     */
    private var pending: LoginRegisterResponse? = null
    private var registering = false

    override fun getCredentials(): SharedFlow<Credentials> = credentialsFlow

    override fun logoutEvents(): SharedFlow<Unit> = logouts

    override suspend fun signIn(credentials: Credentials) {
        credentialsDao.save(CREDENTIALS, credentials)
        this.credentials = credentials
        credentialsFlow.emit(credentials)
    }

    /**
     * Loads the AES key and IV kept beside the credentials, or makes and keeps new ones, then
     * reads the credentials back.
     */
    suspend fun loadCredentials() {
        val aes = keys.fetch(AES_KEY)
        val iv = keys.fetch(AES_IV)
        if (aes != null && iv != null) {
            aesStore.loadKeys(aes, iv)
        } else {
            aesStore.generateKey()
            keys.save(AES_KEY, aesStore.key)
            keys.save(AES_IV, aesStore.encodedIv)
        }
        credentials = credentialsDao.get(CREDENTIALS)
    }

    suspend fun login(email: String): ApiResult<LoginRegisterResponse> =
        execute { authApi.login(LoginRequest(email)) }.also {
            if (it is ApiResult.Success) { pending = it.value; registering = false }
        }

    suspend fun register(email: String, newsletterAllowed: Boolean): ApiResult<LoginRegisterResponse> =
        execute { authApi.register(RegisterRequest(email, newsletterAllowed)) }.also {
            if (it is ApiResult.Success) { pending = it.value; registering = true }
        }

    /**
     * Checks the code of the last login or register; on success gives its answer and keeps its
     * credentials.
     */
    suspend fun verify(email: String, code: String): ApiResult<LoginRegisterResponse> {
        val response = pending ?: return ApiResult.Failure(false, false, null, null)
        val result = execute {
            if (registering) authApi.verifyRegister(RegisterVerifyRequest(email, code))
            else authApi.verifyLogin(LoginVerifyRequest(email, code))
        }
        if (result is ApiResult.Failure) return result
        pending = null
        signIn(Credentials(response.credentials.accessToken, response.credentials.refreshToken))
        return ApiResult.Success(response)
    }

    suspend fun logout() {
        credentialsDao.delete(CREDENTIALS)
        credentials = null
        logouts.emit(Unit)
    }

    private companion object {
        const val CREDENTIALS = "credentials"
        const val AES_KEY = "aes_key"
        const val AES_IV = "aes_iv"
    }
}
