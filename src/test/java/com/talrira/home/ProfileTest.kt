/*
 * Checks profile behaviour against the backend stub: loading it when the home opens, renaming it,
 * reporting a profile the backend lacks, downloading and choosing avatars, dropping avatars the
 * backend removed, and reloading when the network returns. Each test signs in after initialise,
 * and view models come from FSHome's factories cast to the type used.
 */
package com.talrira.home

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import app.event.AvatarEvent
import app.event.UiEvent
import app.games.GameDataSource
import app.games.GameList
import app.games.ProfileViewModel
import exception.NotFoundException
import exceptions.AvatarNotInListException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class ProfileTest : HomeTest() {

    @Test
    fun openingTheHomeLoadsTheProfileAndRenameReachesTheBackend() {
        initialise()
        assertFalse(runBlocking { FSHome.isActiveProfileAvailable() })
        // Before sign-in there is no profile, and getActiveProfile throws NotFoundException.
        assertThrows(NotFoundException::class.java) { runBlocking { getActiveProfile() } }
        signIn()
        settle()
        // Settling then clearing means the events awaited next come only from opening the home.
        events.clear()
        FSHome.open(activity, isHome = true, useActivity = true)
        awaitEvent { it is FSHomeEvent.ActiveProfileRefreshed }
        awaitEvent { it == FSHomeEvent.UIOpened }
        val profile = runBlocking { getActiveProfile() }
        assertEquals(profile.id, runBlocking { getActiveProfileId() })

        val rename = FSHome.factoryProvider.searchFactory.create(GameDataSource::class.java as Class<ViewModel>) as ProfileViewModel
        rename.submit(UiEvent.FormEvent.NameInputValueChanged("Robin"))
        rename.submit(UiEvent.FormEvent.SavePressed)
        awaitEvent { it == FSHomeEvent.ActiveProfileNameChanged("Robin") }
        // profileOf gives a pair whose first part is the name and second the avatar, as also
        // asserted below.
        assertEquals("Robin", backend.profileOf(EMAIL)!!.first)
        assertEquals("Robin", runBlocking { getActiveProfile() }.name)
        FSHome.close()
        awaitEvent { it == FSHomeEvent.UIClosed }
    }

    @Test
    fun aProfileTheBackendLacksIsReported() {
        initialise()
        signIn()
        // The profile is removed from the stub after sign-in, so opening the home must report it
        // missing.
        backend.removeProfile(EMAIL)
        FSHome.open(activity, isHome = true, useActivity = true)
        awaitEvent { it == FSHomeEvent.ProfileNotFoundRemotely }
    }

    @Test
    fun avatarsAreKeptChosenAndStaleOnesRemoved() {
        initialise()
        signIn()
        val avatars = FSHome.componentHolder.avatarsRepository
        // Avatars arrive asynchronously; the wait ends once all three are listed.
        await { avatars.avatars().takeIf { it.size == 3 } }
        assertTrue(avatars.getAvatarFile("fox").isFile)

        val choice = FSHome.factoryProvider.editFactory.create(GameList::class.java as Class<ViewModel>) as GameList
        choice.submit(AvatarEvent.AvatarSelected("owl"))
        awaitEvent { it == FSHomeEvent.ActiveProfileAvatarChanged("owl") }
        assertEquals("owl", backend.profileOf(EMAIL)!!.second)

        // Removing frog from the stub and restarting shrinks the list to two, and asking for frog
        // then throws instead of giving an old file.
        backend.removeAvatar("frog")
        initialise()
        val refreshed = FSHome.componentHolder.avatarsRepository
        await { refreshed.avatars().takeIf { list -> list.size == 2 } }
        assertThrows(AvatarNotInListException::class.java) { refreshed.getAvatarFile("frog") }
    }

    @Test
    fun theNetworkComingBackReloadsTheProfile() {
        initialise()
        signIn()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Waits for a callback registered with ConnectivityManager, picked by its class name
        // ending in StateCallback.
        val callback = await {
            shadowOf(connectivity).networkCallbacks.firstOrNull { it.javaClass.name.endsWith("StateCallback") }
        }
        events.clear()
        // Calling onAvailable directly stands for the network coming back.
        callback.onAvailable(connectivity.activeNetwork!!)
        awaitEvent { it is FSHomeEvent.ActiveProfileRefreshed }
    }
}
