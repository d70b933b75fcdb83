/*
 * Drives account flows end to end against the backend stub HomeTest starts: registering and
 * verifying through view models, a wrong code, logout, newsletter and deactivation, and token
 * renewal. Each test calls initialise first, because FSHome's factories and component holder are
 * only usable after it. Results are checked through the FSHomeEvent list HomeTest's listener
 * fills, polled with await and awaitEvent rather than fixed sleeps.
 */
package com.talrira.home

import androidx.lifecycle.ViewModel
import app.event.OnboardingEvent
import app.event.ScreenEvent
import app.event.UiEvent
import app.games.ResourceLink
import app.games.UserViewModel
import app.state.AuthLoginViewModel
import app.state.AuthViewModel
import app.state.ExpandableState
import app.state.RememberViewModel
import com.talrira.home.common.FSHomeConfig
import com.talrira.home.common.UIConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class AccountTest : HomeTest() {

    /**
     * The factory's view model for ExpandableState is cast to RememberViewModel and used as the
     * code-entry model; these unchecked casts are why the class suppresses UNCHECKED_CAST.
     */
    private fun codeModel(email: String) = FSHome.factoryProvider.getConfiguredFactory(true, email, 0, false)
        .create(ExpandableState::class.java as Class<ViewModel>) as RememberViewModel

    @Test
    fun registerAndVerifyThroughTheMenusSignsInAndSurvivesARestart() {
        initialise()
        // Nothing is active before any sign-in.
        assertFalse(runBlocking { FSHome.isActiveAccountAvailable() })
        val register = FSHome.factoryProvider.loginFactory.create(AuthLoginViewModel::class.java)
        register.submit(OnboardingEvent.OnEmailChange(EMAIL))
        register.submit(OnboardingEvent.OnEmailRepeatChange(EMAIL))
        register.submit(OnboardingEvent.OnSubmitPressed)
        // Polls until the stub holds a code for EMAIL and registration has stopped loading; the
        // code itself becomes the result.
        val code = await { backend.codeFor(EMAIL)?.takeIf { !register.isLoading() } }

        // The code arrives padded with a space and a newline, as a clipboard change, and the test
        // still expects it to sign in.
        codeModel(EMAIL).submit(ScreenEvent.ClipboardChange(" $code\n"))
        // awaitEvent searches the whole list, so these three waits check that each event came, not
        // their order.
        awaitEvent { it is FSHomeEvent.AccountLoggedIn && it.account?.email == EMAIL }
        awaitEvent { it is FSHomeEvent.ActiveAccountChanged }
        awaitEvent { it is FSHomeEvent.ActiveProfileChanged && it.profile?.name == "Player" }
        assertTrue(runBlocking { FSHome.isActiveAccountAvailable() })

        // A second initialise clears the events and restarts FSHome; the account staying available
        // shows it is kept across starts.
        initialise()
        assertTrue(runBlocking { FSHome.isActiveAccountAvailable() })
    }

    @Test
    fun aWrongCodeIsCountedAndAnInvalidEmailIsNotSent() {
        initialise()
        val login = FSHome.factoryProvider.homeFactory.create(AuthViewModel::class.java)
        login.submit(OnboardingEvent.InputEvent.InputValueChanged("not an e-mail"))
        login.submit(OnboardingEvent.OnSubmitPressed)
        // No event follows a refused e-mail, so the test just lets the work run before reading the
        // message.
        settle()
        assertEquals("That is not an e-mail address", login.message)

        // Registers directly, so the stub issues a code without anyone signing in.
        runBlocking { FSHome.componentHolder.authRepository.register(EMAIL, false) }
        val code = codeModel(EMAIL)
        // Picks whichever of two six-digit strings differs from the real code, e.g. "222222" when
        // the code is "111111".
        val wrong = if (backend.codeFor(EMAIL) == "111111") "222222" else "111111"
        // Each digit goes into its own field by index, 0 to 5.
        wrong.forEachIndexed { index, digit -> code.submit(OnboardingEvent.FocusEvent.OnInputChange(index, "$digit")) }
        code.submit(OnboardingEvent.OnSubmitPressed)
        await { code.message }
        // The one wrong submission counts as one attempt and leaves the model collapsed and nobody
        // signed in.
        assertEquals(1, code.attempts)
        assertFalse(code.isExpanded)
        assertFalse(runBlocking { FSHome.isActiveAccountAvailable() })
    }

    @Test
    fun logoutClearsTheAccount() {
        initialise()
        signIn()
        var loggedOut: String? = null
        // The failure callback rethrows, so a failed logout fails the test.
        runBlocking { FSHome.logoutActiveAccount({ loggedOut = it.email }, { throw it }) }
        awaitEvent { it is FSHomeEvent.AccountLoggedOut && it.account?.email == EMAIL }
        assertEquals(EMAIL, loggedOut)
        assertFalse(runBlocking { FSHome.isActiveAccountAvailable() })
        assertNull(FSHome.componentHolder.authRepository.credentials)
    }

    @Test
    fun newsletterAndDeactivationReachTheBackend() {
        // Account deletion requests are switched on through UIConfig for this test.
        initialise(FSHomeConfig("puzzle", uiConfig = UIConfig(disableAccountDeleteRequest = false)))
        signIn()
        val settings = FSHome.factoryProvider.defaultFactory.create(ResourceLink::class.java as Class<ViewModel>) as UserViewModel
        settings.submit(UiEvent.FormEvent.NewsletterSubscriptionChanged(true))
        awaitEvent { it == FSHomeEvent.ActiveAccountNewsletterChanged(true) }
        // Logs in again to read the account as the backend now holds it; a non-Success result
        // fails at the cast.
        val account = runBlocking { FSHome.componentHolder.authRepository.login(EMAIL) }
        assertTrue((account as app.network.api.ApiResult.Success).value.account.newsletterAllowed)

        // Deactivation needs all three steps in order: press, type the account e-mail, confirm.
        settings.submit(UiEvent.FormEvent.DeactivatePressed)
        settings.submit(UiEvent.FormEvent.DeactivateInputValueChanged(EMAIL))
        settings.submit(UiEvent.FormEvent.DeactivateConfirmed)
        awaitEvent { it is FSHomeEvent.AccountLoggedOut }
        assertFalse(backend.accountExists(EMAIL))
    }

    @Test
    fun anExpiredTokenIsRenewedAndARefusedRenewalGivesTokenInvalid() {
        initialise()
        signIn()
        backend.expireAccessTokens()
        // With only the access token expired the save still succeeds and no TokenInvalid appears,
        // so the refresh token renewed it.
        assertTrue(runBlocking { FSHome.savePrivateGameData("puzzle", "level", "3") })
        assertTrue(events.none { it == FSHomeEvent.TokenInvalid })

        backend.expireAccessTokens()
        backend.revokeRefreshTokens()
        // With both tokens refused the save may throw; runCatching lets the test go on to wait for
        // TokenInvalid.
        runCatching { runBlocking { FSHome.savePrivateGameData("puzzle", "level", "4") } }
        awaitEvent { it == FSHomeEvent.TokenInvalid }
    }
}
