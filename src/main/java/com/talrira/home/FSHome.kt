/*
 * Public singleton through which a game starts the home, opens and closes its UI and reaches
 * account, profile and game-data operations. initialise stores the config, sets up security and
 * connectivity, then finishes setup in the background on scope. componentHolder, factoryProvider
 * and homeUIHandler are lateinit and must be set before open, close or subscribeToInternalEvents
 * use them. subscribeToInternalEvents starts one collector per internal flow, turning controller
 * and UI changes into events for the dispatcher. The suspend wrappers forward to top-level
 * functions of the same names.
 */
package com.talrira.home

import android.app.Activity
import android.net.ConnectivityManager
import app.factories.FactoryProvider
import app.network.HomeConfigHolder
import app.network.NetworkManagerHolder
import com.talrira.fssecurity.FSSecurity
import com.talrira.home.backend.di.FSComponentHolder
import com.talrira.home.backend.model.Account
import com.talrira.home.common.FSHomeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * The game's entry to the home: initialise it, open and close its UI, read the active account and
 * profile, and save and load game data. Events reach [FSHomeEventDispatcher.listeners].
 */
object FSHome {

    /**
     * Each environment's base URL is a string resource.
     */
    enum class Environment(val urlResource: Int) {
        Production(R.string.fshome_url_production),
        Staging(R.string.fshome_url_staging)
    }

    lateinit var componentHolder: FSComponentHolder
    lateinit var factoryProvider: FactoryProvider
    lateinit var homeUIHandler: FSHomeUIHandler
    /**
     * SupervisorJob keeps one failing collector or setup job from cancelling the others; the work
     * runs on the Default dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Jobs of the current collectors, kept so that a later subscription can cancel them.
     */
    private var eventJobs = listOf<Job>()

    fun initialise(activity: Activity, config: FSHomeConfig) {
        // The config is stored and flagged as loaded before the background setup can read it.
        HomeConfigHolder.config = config
        HomeConfigHolder.configLoaded = true
        FSSecurity.initialise(activity.packageName)
        // The nullable cast tolerates a missing connectivity service.
        NetworkManagerHolder.connectivityManager =
            activity.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager?
        scope.launch { initialiseHome(activity.applicationContext, activity) }
    }

    fun open(activity: Activity, isHome: Boolean = true, useActivity: Boolean = true) {
        homeUIHandler.open(activity, isHome, useActivity)
        // The UI opens on the caller's thread, and openFSHome then continues in the background.
        scope.launch { openFSHome() }
    }

    fun close() {
        homeUIHandler.dispose()
    }

    /**
     * One collector for each event; a new initialise replaces those of the one before.
     */
    internal fun subscribeToInternalEvents() {
        // Cancelling first stops a repeated initialise from dispatching each event twice.
        eventJobs.forEach { it.cancel() }
        // UNDISPATCHED runs each collector up to its first suspension at once, so it is subscribed
        // before this method returns and values emitted right after on these replay-free flows are
        // not missed.
        eventJobs = listOf<suspend () -> Unit>(
            suspend { collectActiveAccount() }, ::collectActiveProfile, ::collectAccountLoggedOut,
            ::collectAccountLoggedIn, ::collectDisplayNameChanges, ::collectAvatarChanges,
            ::collectConnectedGamesChanges, ::collectNewsletterChanges, ::collectProfileRefreshed,
            ::collectProfileNotFoundRemotely, ::collectUiClosed, ::collectUiOpened,
            ::collectAllFailedToRetrieve, ::collectGameDataFailedToSave, ::collectGameDataSaved,
            ::collectGameDataList, ::collectRetrieveFailures, ::collectRetrievedGameDataList,
            { componentHolder.authRepository.tokenInvalid.collect(TokenInvalidCollector) }
        ).map { scope.launch(start = CoroutineStart.UNDISPATCHED) { it() } }
    }

    internal fun onInitialised() = FSHomeEventDispatcher.dispatch(FSHomeEvent.Initialised)

    internal fun onFailedToInitialise() = FSHomeEventDispatcher.dispatch(FSHomeEvent.FailedToInitialise)

    internal fun onUIAvailable() = FSHomeEventDispatcher.dispatch(FSHomeEvent.UIAvailable)

    suspend fun isActiveAccountAvailable(): Boolean = com.talrira.home.isActiveAccountAvailable()

    suspend fun isActiveProfileAvailable(): Boolean = com.talrira.home.isActiveProfileAvailable()

    suspend fun logoutActiveAccount(onSuccess: (Account) -> Unit, onError: (Exception) -> Unit) =
        com.talrira.home.logoutActiveAccount(onSuccess, onError)

    /**
     * Returns the outcome as a Boolean; the Async variants report through callbacks instead.
     */
    suspend fun savePrivateGameData(gameId: String, key: String, data: String): Boolean =
        com.talrira.home.savePrivateGameData(gameId, key, data)

    suspend fun savePublicGameData(gameId: String, key: String, data: String): Boolean =
        com.talrira.home.savePublicGameData(gameId, key, data)

    suspend fun savePrivateGameDataAsync(gameId: String, key: String, data: String, onSuccess: () -> Unit, onError: (Exception) -> Unit) =
        com.talrira.home.savePrivateGameDataAsync(gameId, key, data, onSuccess, onError)

    suspend fun savePublicGameDataAsync(gameId: String, key: String, data: String, onSuccess: () -> Unit, onError: (Exception) -> Unit) =
        com.talrira.home.savePublicGameDataAsync(gameId, key, data, onSuccess, onError)
}
