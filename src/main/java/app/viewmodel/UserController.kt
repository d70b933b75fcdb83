/*
 * Keeps the signed-in account, its active profile and that profile's stored game data in volatile
 * fields, and announces changes on shared flows. load restores this state from storage; signedIn,
 * updateProfile, logout and the update methods change it, calling the backend before writing
 * storage, fields and flows. Game-data saves and fetches go to GameDataApi and are merged into
 * per-profile storage by keep. The flows have no buffer, so each emit waits for current collectors
 * and is lost when none collect.
 */
package app.viewmodel

import app.home.api.AuthRepository
import app.home.api.AvatarRepository
import app.home.api.DeactivateAccountLambda
import app.home.api.HomeRepository
import app.home.api.ProfileRepository
import app.home.api.UpdateAvatarLambda
import app.home.api.UpdateNameLambda
import app.home.api.UpdateNewsletterLambda
import app.home.api.toProfile
import app.network.HomeConfigHolder
import app.network.api.ApiResult
import app.network.api.GameDataApi
import app.network.api.Retryable
import com.talrira.home.backend.model.Account
import com.talrira.home.backend.model.ConnectedGame
import com.talrira.home.backend.model.GameData
import com.talrira.home.backend.model.Profile
import com.talrira.home.backend.network.model.request.GameDataSaveRequest
import com.talrira.home.backend.network.model.response.LoginRegisterResponse
import dao.EntityDao
import exception.NotFoundException
import kotlinx.coroutines.flow.MutableSharedFlow
import repository.GameDataRepository

/**
 * The active account and profile and their game data: kept in storage, changed through the
 * backend, and announced on the flows that FSHome turns into events.
 */
class UserController(
    val authRepository: AuthRepository,
    val homeRepository: HomeRepository,
    val profileRepository: ProfileRepository,
    private val gameDataRepository: GameDataRepository,
    private val gameDataApi: GameDataApi,
    private val accountDao: EntityDao<Account>,
    val avatarRepository: AvatarRepository
) : ControllerBase(), Retryable {

    /**
     * Carries the key that failed, the message and the HTTP code, which may be null.
     */
    class RetrieveFailure(val key: String, val message: String?, val code: Int?)

    /**
     * Volatile so readers on other threads see the latest reference; each of these fields is
     * replaced whole, never mutated.
     */
    @Volatile
    var account: Account? = null
        private set

    @Volatile
    var profile: Profile? = null
        private set

    @Volatile
    var localGames: List<GameData> = emptyList()
        private set

    /**
     * None of these flows replays, so a collector that subscribes late misses earlier values.
     */
    val activeAccount = MutableSharedFlow<Account>()
    val activeProfile = MutableSharedFlow<Profile?>()
    val accountLoggedIn = MutableSharedFlow<Account?>()
    val accountLoggedOut = MutableSharedFlow<Account?>()
    val displayNameChanges = MutableSharedFlow<String?>()
    val avatarChanges = MutableSharedFlow<String?>()
    val connectedGamesChanges = MutableSharedFlow<List<ConnectedGame>>()
    val newsletterChanges = MutableSharedFlow<Boolean>()
    val profileRefreshed = MutableSharedFlow<Profile>()
    val profileNotFoundRemotely = MutableSharedFlow<Unit>()
    val gameDataFlow = MutableSharedFlow<GameData>()
    val gameDataFailedToSaveFlow = MutableSharedFlow<GameData>()
    val gameDataListFlow = MutableSharedFlow<List<GameData>>()
    val retrievedGameDataListFlow = MutableSharedFlow<List<GameData>>()
    val retrieveFailureFlow = MutableSharedFlow<RetrieveFailure>()
    val allFailedToRetrieveFlow = MutableSharedFlow<Int>()

    /**
     * Reads the signed-in account, its profile and their game data back from storage; with
     * forceRefresh the profile is loaded from the backend too.
     */
    suspend fun load(forceRefresh: Boolean) {
        // An account is read only while credentials exist, and the first stored account is taken;
        // with none stored, account stays null.
        account = authRepository.credentials?.let { accountDao.getAll().values.firstOrNull() }
        profile = account?.let { profileRepository.stored(it.id) }
        profile?.let { profile ->
            localGames = gameDataRepository.loadGameData(profile.id).getAll().values.toList()
            // The list is announced only when storage holds something for the profile.
            if (localGames.isNotEmpty()) gameDataListFlow.emit(localGames)
        }
        if (forceRefresh && account != null) {
            // The remote reload reports through ProfileHandler and ErrorCallback, and
            // ErrorCallback signals profileNotFoundRemotely on a 404.
            profileRepository.loadProfile(ProfileHandler(this), ErrorCallback(this))
        }
    }

    /**
     * Both parts are needed: a stored account without credentials counts as unavailable.
     */
    fun isActiveAccountAvailable(): Boolean = account != null && authRepository.credentials != null

    fun isActiveProfileAvailable(): Boolean = profile != null

    fun fetchActiveProfile(): Profile = profile ?: throw NotFoundException("No active profile")

    /**
     * Takes the account and profile of a verified login or register.
     */
    suspend fun signedIn(response: LoginRegisterResponse) {
        // Copies the response's account fields into the stored model, which is then saved under
        // its id.
        val account = response.account.let { Account(it.id, it.email, it.newsletterAllowed, it.createdAt, it.updatedAt) }
        accountDao.save(account.id, account)
        this.account = account
        accountLoggedIn.emit(account)
        activeAccount.emit(account)
        // Only the first profile of the response becomes active, through ProfileSaver.
        response.profiles.firstOrNull()?.let { ProfileSaver(this, it.toProfile()).save() }
    }

    suspend fun updateProfile(profile: Profile) {
        val old = this.profile
        this.profile = profile
        // Game data is reread from storage only when the profile id changes, so a rename keeps the
        // current list.
        if (old?.id != profile.id) {
            localGames = gameDataRepository.loadGameData(profile.id).getAll().values.toList()
        }
        activeProfile.emit(profile)
        // Each detail flow fires only when that field differs from the previous profile; after no
        // profile at all, every non-null field counts as changed.
        if (old?.name != profile.name) displayNameChanges.emit(profile.name)
        if (old?.avatar != profile.avatar) avatarChanges.emit(profile.avatar)
        if (old?.connectedGames != profile.connectedGames) connectedGamesChanges.emit(profile.connectedGames)
        profileRefreshed.emit(profile)
    }

    suspend fun logout(onSuccess: (Account) -> Unit, onError: (Exception) -> Unit) {
        // Without an active account onError gets a NotFoundException and nothing is cleared.
        val account = account ?: return onError(NotFoundException("No active account"))
        accountDao.delete(account.id)
        authRepository.logout()
        this.account = null
        profile = null
        localGames = emptyList()
        // onSuccess runs before the flows emit, and the fields are already cleared when collectors
        // run.
        onSuccess(account)
        activeProfile.emit(null)
        accountLoggedOut.emit(account)
    }

    suspend fun updateNewsletter(newsletterAllowed: Boolean) {
        // The backend update runs first; if it throws, the stored account and the flows stay
        // unchanged.
        UpdateNewsletterLambda(homeRepository, newsletterAllowed)()
        // With no account the backend has been updated but nothing local changes.
        val account = account?.copy(newsletterAllowed = newsletterAllowed) ?: return
        accountDao.save(account.id, account)
        this.account = account
        newsletterChanges.emit(newsletterAllowed)
        activeAccount.emit(account)
    }

    /**
     * Deactivates the account on the backend, then signs it out here.
     */
    suspend fun deactivate(onSuccess: (Account) -> Unit, onError: (Exception) -> Unit) {
        // A failed deactivate reports the exception and leaves the account signed in here.
        try {
            DeactivateAccountLambda(homeRepository)()
        } catch (e: Exception) {
            return onError(e)
        }
        logout(onSuccess, onError)
    }

    suspend fun rename(name: String) {
        UpdateNameLambda(profileRepository, name)()
        // The local copy is built from the active profile only after the backend rename returns.
        ProfileSaver(this, fetchActiveProfile().copy(name = name)).save()
    }

    suspend fun chooseAvatar(avatarId: String) {
        UpdateAvatarLambda(profileRepository, avatarId)()
        ProfileSaver(this, fetchActiveProfile().copy(avatar = avatarId)).save()
    }

    suspend fun saveGameData(
        gameId: String,
        key: String,
        data: String,
        access: Int,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        val profile = profile ?: return onError(NotFoundException("No active profile"))
        // Built before the call, so failure handling and the success notice both receive the same
        // record.
        val gameData = GameData(profile.id, gameId, key, DATA_TYPE, data, access)
        val result = execute {
            gameDataApi.saveGameData(GameDataSaveRequest(profile.id, gameId, key, DATA_TYPE, data, access))
        }
        // A transport failure passes through; a reply with a non-2xx status becomes a Failure
        // carrying its code and error body, so a 500 reply gives errorCode 500. Anything else
        // counts as saved.
        val failure = when {
            result is ApiResult.Failure -> result
            result is ApiResult.Success && !result.value.isSuccessful ->
                ApiResult.Failure(false, false, result.value.code(), result.value.errorBody())
            else -> null
        }
        if (failure != null) {
            // The failure goes to ResultHandler with the unsaved record, and nothing is written
            // locally.
            ResultHandler(this, { onError(Exception("Game data not saved: ${it.errorCode}")) }, gameData)(failure)
            return
        }
        // Only a confirmed save is stored locally before LaunchAndNotifyAction gets onSuccess and
        // the record.
        keep(profile.id, listOf(gameData))
        LaunchAndNotifyAction(this, onSuccess, gameData)()
    }

    suspend fun fetchRemoteGameData(
        gameId: String,
        storeId: String,
        version: Int,
        onSuccess: (GameData) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val profile = profile ?: return onFailure(NotFoundException("No active profile"))
        when (val result = execute { gameDataApi.getGameData(profile.id, gameId, storeId, DATA_TYPE, version) }) {
            is ApiResult.Success -> {
                // Success stores the fetched record and announces it as a one-item list before
                // onSuccess runs.
                keep(profile.id, listOf(result.value))
                retrievedGameDataListFlow.emit(listOf(result.value))
                onSuccess(result.value)
            }
            is ApiResult.Failure -> {
                val message = "Game data not retrieved: $storeId"
                // storeId is reported as the key that failed.
                retrieveFailureFlow.emit(RetrieveFailure(storeId, message, result.errorCode))
                onFailure(Exception(message))
            }
        }
    }

    suspend fun fetchRemoteGameDataAll(
        version: Int,
        onSuccess: (List<GameData>) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val profile = profile ?: return onFailure(NotFoundException("No active profile"))
        // The game id comes from the loaded config, not from the caller.
        val gameId = HomeConfigHolder.config.gameId
        when (val result = execute { gameDataApi.getAllGameData(profile.id, gameId, version) }) {
            is ApiResult.Success -> {
                keep(profile.id, result.value)
                retrievedGameDataListFlow.emit(result.value)
                // Emitted on both the retrieval flow and the list flow, so list listeners see the
                // remote state too.
                gameDataListFlow.emit(result.value)
                onSuccess(result.value)
            }
            is ApiResult.Failure -> {
                // A failure without an HTTP code is reported as 0.
                allFailedToRetrieveFlow.emit(result.errorCode ?: 0)
                onFailure(Exception("Game data not retrieved: ${result.errorCode}"))
            }
        }
    }

    private suspend fun keep(profileId: String, items: List<GameData>) {
        val dao = gameDataRepository.loadGameData(profileId)
        // Each record is stored under gameId/access/key, for example "g1/0/score", so the same
        // triple always maps to the same key; localGames is then reread to hold every stored item
        // of the profile.
        items.forEach { dao.save("${it.gameId}/${it.access}/${it.key}", it) }
        localGames = dao.getAll().values.toList()
    }

    private companion object {
        /**
         * Every game-data record is sent and stored with this type.
         */
        const val DATA_TYPE = "string"
    }
}
