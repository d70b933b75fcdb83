/*
 * Wires one backend for the home. initialise reads the environment's base URL, builds plain,
 * token-authenticated and language-tagged HTTP clients, the encrypted stores and the repositories,
 * and assigns the lateinit properties. initialiseInitialisables must follow it because it uses
 * those properties: it loads credentials, texts and the stored account. It raises isUiReady once
 * the localisation controller gives its first event and isBackendReady once every loading step
 * returns, then reloads the user each time the network comes back. Reading a lateinit property
 * before initialise throws UninitializedPropertyAccessException, and calling initialise again
 * replaces every component.
 */
package com.talrira.home.backend.di

import android.content.Context
import app.cache.GameDataCache
import app.cache.ProfileCache
import app.home.api.AuthRepository
import app.home.api.AvatarRepository
import app.home.api.GamesRepository
import app.home.api.HomeRepository
import app.home.api.LocalisationRepository
import app.home.api.ProfileRepository
import app.keyed.AesSecureStore
import app.keyed.KeyStoreManager
import app.network.api.AccountApi
import app.network.api.AuthApi
import app.network.api.AvatarApi
import app.network.api.GameApi
import app.network.api.GameDataApi
import app.network.api.HomeApi
import app.network.api.LocalisationApi
import app.network.api.ProfileApi
import app.network.api.TokenApi
import app.network.api.TokenAuthenticator
import app.network.NetworkState
import app.network.NetworkStateProducer
import app.store.PreferencesKeyValueStore
import app.viewmodel.LocalisationController
import app.viewmodel.ReloadTask
import app.viewmodel.StateCollector
import app.viewmodel.UserController
import com.talrira.home.FSHome
import com.talrira.home.backend.model.Account
import com.talrira.home.backend.model.Avatar
import com.talrira.home.backend.model.Credentials
import com.talrira.home.backend.model.Game
import dao.GameDataDAOFactory
import dao.ProfileDAOFactory
import dao.StoredEntityDao
import dao.securedDao
import image.FileImageStorage
import image.ImageFileManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the repositories and controllers of one initialise, against the base URL of the
 * configured environment.
 */
class FSComponentHolder {
    /**
     * Only initialise sets these. The token authenticator and userController both hold the same
     * authRepository instance.
     */
    lateinit var authRepository: AuthRepository
    lateinit var userController: UserController
    lateinit var localisationController: LocalisationController
    lateinit var localisationRepository: LocalisationRepository
    lateinit var gamesRepository: GamesRepository
    lateinit var avatarsRepository: AvatarRepository

    /**
     * The write side stays private and the public StateFlow views only read it. Nothing here sets
     * either flag back to false, not even a second initialise.
     */
    private val uiReady = MutableStateFlow(false)
    val isUiReady: StateFlow<Boolean> = uiReady
    private val backendReady = MutableStateFlow(false)
    val isBackendReady: StateFlow<Boolean> = backendReady

    fun initialise(language: String, applicationContext: Context, gameId: String, environment: FSHome.Environment?) {
        // A null environment means Production; urlResource is a string resource read through the
        // context.
        val baseUrl = applicationContext.getString((environment ?: FSHome.Environment.Production).urlResource)
        // With ignoreUnknownKeys, a reply can carry fields the models lack without failing to
        // decode.
        val json = Json { ignoreUnknownKeys = true }
        val plainClient = OkHttpClient()
        // Each call builds a separate Retrofit around the given client, with the same base URL and
        // JSON converter; three clients go through it below.
        val retrofitFor = { client: OkHttpClient ->
            Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        }

        val keys = PreferencesKeyValueStore(applicationContext, "fshome_keys")
        // Credentials are encrypted with this key-pair store, while the account, avatar and game
        // stores from securedDao use FSSecurity.
        val aesStore = AesSecureStore(KeyStoreManager(applicationContext).loadOrCreateKeyPair())
        val credentialsDao = StoredEntityDao(
            PreferencesKeyValueStore(applicationContext, "fshome_credentials"),
            Credentials.serializer(), aesStore::encrypt, aesStore::decrypt
        )
        val accountDao = securedDao(applicationContext, "fshome_accounts", Account.serializer())
        // This client has no token interceptor; auth, token, avatar and game calls go through it.
        val plain = retrofitFor(plainClient)
        authRepository = AuthRepository(plain.create(AuthApi::class.java), credentialsDao, keys, aesStore)
        // Token refresh calls use the plain client, so they never pass through the authenticator
        // they serve.
        val authenticator = TokenAuthenticator(plain.create(TokenApi::class.java), authRepository)
        // newBuilder shares plainClient's pool and dispatcher. The same object acts as both
        // interceptor and OkHttp authenticator, which OkHttp calls on 401 replies.
        val api = retrofitFor(plainClient.newBuilder().addInterceptor(authenticator).authenticator(authenticator).build())

        val imageManager = ImageFileManager(FileImageStorage(applicationContext, "avatars"))
        avatarsRepository = AvatarRepository(
            imageManager, plain.create(AvatarApi::class.java),
            securedDao(applicationContext, "fshome_avatars", Avatar.serializer())
        )
        gamesRepository = GamesRepository(
            plain.create(GameApi::class.java),
            securedDao(applicationContext, "fshome_games", Game.serializer())
        )
        // The interceptor reads localisationRepository only when a request runs. Building this
        // client before the repository is assigned below therefore works, as long as no request
        // goes out before then.
        val languageClient = plainClient.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Accept-Language", localisationRepository.requestedLanguage).build())
        }.build()
        localisationRepository = LocalisationRepository(
            retrofitFor(languageClient).create(LocalisationApi::class.java), PreferencesKeyValueStore(applicationContext, "fshome_localisation"),
            language, gameId
        )
        localisationController = LocalisationController(localisationRepository)
        userController = UserController(
            authRepository,
            HomeRepository(api.create(AccountApi::class.java)),
            ProfileRepository(api.create(HomeApi::class.java), api.create(ProfileApi::class.java), ProfileCache(ProfileDAOFactory(applicationContext))),
            GameDataCache(GameDataDAOFactory(applicationContext)),
            api.create(GameDataApi::class.java),
            accountDao,
            avatarsRepository
        )
    }

    /**
     * Loads the texts (the UI is ready once the controller holds them) and the stored account (the
     * backend is ready then). Throws when no texts can be had.
     */
    suspend fun initialiseInitialisables() {
        val controller = localisationController
        // UNDISPATCHED starts the wait on getEvents in this thread right away, so it is in place
        // before the loading steps below run.
        controller.scope.launch(start = CoroutineStart.UNDISPATCHED) {
            controller.getEvents().first()
            // If getEvents completes without any event, first throws inside this coroutine and
            // uiReady stays false.
            uiReady.value = true
        }
        controller.scope.launch { StateCollector(controller).collect(this) }
        // Credentials load first, then texts, then the account. An exception from any of them
        // skips the backendReady flag and the network watcher.
        authRepository.loadCredentials()
        localisationRepository.initialise()
        userController.load(false)
        backendReady.value = true
        // Each time the network comes back the profile is reloaded from the backend.
        userController.scope.launch {
            // produce runs with NetworkStateProducer as receiver. collect handles one Available
            // state at a time, each one starting a ReloadTask with an empty callback, for as long
            // as userController.scope lives.
            channelFlow { with(NetworkStateProducer) { produce() } }
                .filter { it == NetworkState.Available }
                .collect { ReloadTask(userController, true) {}.run() }
        }
    }
}
