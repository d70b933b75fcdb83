/*
 * Checks saving and reading game data for a signed-in profile against the backend stub, in both
 * forms FSHome offers: direct calls that return or throw, and Async calls that report through
 * success and failure callbacks. Reads use the getRemoteGameData functions, which fill
 * Ref.ObjectRef holders or call back. Each operation is expected to give exactly one matching
 * success or failure event, counted from the list HomeTest collects. Private and public items are
 * stored apart, so a key saved under one access is not found under the other.
 */
package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class GameDataTest : HomeTest() {
    /**
     * Access values as the stub stores them with each item.
     */
    private val private = GameData.AccessType.Private.value
    private val public = GameData.AccessType.Public.value

    private fun signedIn(): String {
        initialise()
        signIn()
        // The profile id is the key the stub files saved data under.
        return runBlocking { getActiveProfileId() }
    }

    @Test
    fun savesReachTheBackendWithOneEventEach() {
        val profileId = signedIn()
        assertTrue(runBlocking { FSHome.savePrivateGameData("puzzle", "level", "7") })
        var saved = false
        runBlocking { FSHome.savePublicGameDataAsync("puzzle", "score", "120", { saved = true }, { throw it }) }
        assertTrue(saved)
        assertEquals("7", backend.storedData(profileId, "puzzle", "level", private))
        assertEquals("120", backend.storedData(profileId, "puzzle", "score", public))
        // level was saved as private only, so no public copy exists.
        assertNull(backend.storedData(profileId, "puzzle", "level", public))
        awaitEvent { it is FSHomeEvent.GameDataSaved && it.gameData.key == "score" }
        // Settling after the last expected event lets any extra events arrive before counting: two
        // saves, two events.
        settle()
        assertEquals(2, events.count { it is FSHomeEvent.GameDataSaved })
        assertTrue(events.none { it is FSHomeEvent.GameDataFailedToSave })
    }

    @Test
    fun aRefusedSaveThrowsAndGivesOnlyTheFailureEvent() {
        signedIn()
        // An empty key is refused; the direct call throws rather than returning false.
        assertThrows(Exception::class.java) { runBlocking { FSHome.savePrivateGameData("puzzle", "", "7") } }
        var error: Exception? = null
        // The success callback throws, so reaching it would fail the test.
        runBlocking { FSHome.savePublicGameDataAsync("puzzle", "", "8", { throw AssertionError() }, { error = it }) }
        assertTrue(error != null)
        awaitEvent { it is FSHomeEvent.GameDataFailedToSave && it.gameData.data == "8" }
        settle()
        assertEquals(2, events.count { it is FSHomeEvent.GameDataFailedToSave })
        assertTrue(events.none { it is FSHomeEvent.GameDataSaved })
    }

    @Test
    fun remoteReadsGiveTheSavedItemsOfTheirAccessOnly() {
        signedIn()
        runBlocking {
            FSHome.savePrivateGameData("puzzle", "level", "7")
            FSHome.savePublicGameData("puzzle", "score", "120")
        }
        // getRemoteGameData fills item on success or error on failure.
        val item = Ref.ObjectRef<GameData>()
        val error = Ref.ObjectRef<Exception>()
        runBlocking { getRemoteGameData("puzzle", "level", private, item, error) }
        assertEquals("7", item.element.data)
        awaitEvent { it is FSHomeEvent.GameDataRetrieved && it.gameData.single().key == "level" }

        var failure: Exception? = null
        // level exists only as private, so a public read fails and the event carries code 404.
        runBlocking { getRemoteGameDataAsync("puzzle", "level", public, { throw AssertionError() }, { failure = it }) }
        assertTrue(failure != null)
        awaitEvent { it is FSHomeEvent.GameDataFailedToRetrieve && it.key == "level" && it.code == 404 }

        val all = Ref.ObjectRef<List<GameData>>()
        runBlocking { getRemoteGameDataAll(public, all, error) }
        // Only score was saved as public, so it is the single item returned.
        assertEquals(listOf("score"), all.element.map { it.key })
        awaitEvent { it is FSHomeEvent.ActiveProfileGameDataAvailable && it.gameData.map { data -> data.key } == listOf("score") }
    }

    @Test
    fun aFailedReadOfAllGivesItsCode() {
        signedIn()
        // With both tokens refused the read of all items fails, and its event carries 401.
        backend.expireAccessTokens()
        backend.revokeRefreshTokens()
        var failure: Exception? = null
        runBlocking { getRemoteGameDataAllAsync(private, { throw AssertionError() }, { failure = it }) }
        assertTrue(failure != null)
        awaitEvent { it == FSHomeEvent.GameDataAllFailedToRetrieve(401) }
    }

    @Test
    fun localGameDataIsReadBackAfterARestart() {
        signedIn()
        runBlocking {
            FSHome.savePrivateGameData("puzzle", "level", "7")
            FSHome.savePublicGameData("puzzle", "score", "120")
        }
        // Restarts without signing in again; the saved items are read back from local storage.
        initialise()
        var local = emptyList<GameData>()
        runBlocking { getLocalGameDataAll { local = it } }
        // Compared as a set, so the order of the local items is not checked.
        assertEquals(setOf("level" to private, "score" to public), local.map { it.key to it.access }.toSet())
        awaitEvent { it is FSHomeEvent.ActiveProfileGameDataAvailable && it.gameData.size == 2 }
    }
}
