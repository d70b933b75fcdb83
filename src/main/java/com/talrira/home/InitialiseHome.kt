package com.talrira.home

import android.app.Activity
import android.content.Context
import app.network.HomeConfigHolder
import app.analytics.CrashlyticsHolder
import app.factories.FactoryProvider
import com.talrira.home.backend.di.FSComponentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initialise all of the FSHome services and components.
 * Calls initialise on the componentHolder.
 * @param applicationContext Application context - make sure this is not just an Activity context.
 * @param callerActivity Caller activity.
 */
internal suspend fun initialiseHome(applicationContext: Context, callerActivity: Activity) {
    try {
        // A fresh holder replaces any earlier one, so every step below uses this instance.
        FSHome.componentHolder = FSComponentHolder()
        FSHome.componentHolder.initialise(
            language = HomeConfigHolder.config.language,
            applicationContext = applicationContext,
            gameId = HomeConfigHolder.config.gameId,
            environment = HomeConfigHolder.config.environment
        )
        // This reads the holder's controllers and repositories after initialise has run on it.
        FSHome.factoryProvider = FactoryProvider(FSHome.componentHolder.userController,
            FSHome.componentHolder.authRepository,
            FSHome.componentHolder.localisationController,
            FSHome.componentHolder.gamesRepository,
            FSHome.componentHolder.avatarsRepository)
        FSHome.homeUIHandler = FSHomeUIHandler(callerActivity)
        // Component setup and the launching of watchers run on the Default dispatcher.
        withContext(Dispatchers.Default) {
            initialiseComponents()
        }
    } catch (e: Exception) {
        // Any exception from the steps above ends up here. Recording is skipped when no
        // Crashlytics handler is set.
        e.printStackTrace()
        FSHome.onFailedToInitialise()
        CrashlyticsHolder.handler?.recordException(e)
    }
}
