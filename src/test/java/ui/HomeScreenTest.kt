/*
 * Drives the home UI end to end under Robolectric, over ExampleHostActivity, against a BackendStub
 * HTTP server that each test starts fresh. The rule chain starts the backend and adds an event
 * listener before the Compose rule launches the activity, and removes both after the activity is
 * gone. As a result, every FSHomeEvent dispatched during a test lands in events. Tests act only
 * through test tags and text. Each helper waits for its node or event while draining the main
 * looper, so queued view-model work runs during the wait. Verification codes are read from the
 * backend stub, as a player would read them in the mail.
 */
package ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.LinkAnnotation
import androidx.navigation.navOptions
import androidx.test.core.app.ApplicationProvider
import app.event.NullHomeMenu
import app.screen.PopUpToNoneOptions
import com.talrira.home.FSHome
import com.talrira.home.FSHomeActivity
import com.talrira.home.FSHomeEvent
import com.talrira.home.FSHomeEventDispatcher
import com.talrira.home.FSHomeEventListener
import com.talrira.home.common.FSHomeConfig
import com.talrira.home.common.UIConfig
import example.ExampleHostActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.BackendStub
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home UI as a player meets it, opened over the example host.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var backend: BackendStub
    /**
     * A copy-on-write list, so listener calls can add while waitFor iterates over it.
     */
    private val events = CopyOnWriteArrayList<FSHomeEvent>()
    private val listener = FSHomeEventListener { events.add(it) }
    /**
     * Not a rule on its own: the chain below wraps it, so the backend and listener exist before
     * the activity starts.
     */
    private val compose = createAndroidComposeRule<ExampleHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend = BackendStub().start()
            // Adds under the collection's own lock, the same lock the removal in after takes.
            synchronized(FSHomeEventDispatcher.listeners) { FSHomeEventDispatcher.listeners.add(listener) }
        }

        override fun after() {
            synchronized(FSHomeEventDispatcher.listeners) { FSHomeEventDispatcher.listeners.remove(listener) }
            backend.stop()
        }
    }).around(compose)

    /**
     * Waits for condition, letting the main looper run the view models' coroutines meanwhile.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // Drains queued main-looper tasks on every poll; otherwise posted work could stay queued
        // while the test thread waits.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Checks only that a node with the tag exists in the semantics tree, not that it is displayed.
     * It gives up with ComposeTimeoutException after ten seconds.
     */
    private fun shows(tag: String) = waitFor { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }

    private fun showsText(text: String) = waitFor {
        // A substring match, so "Wrong code" also finds "Wrong code (1 tries)".
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(tag: String) {
        // Waits first, because the node may appear only after a navigation or network reply.
        shows(tag)
        compose.onNodeWithTag(tag).performClick()
    }

    private fun type(tag: String, text: String) {
        shows(tag)
        compose.onNodeWithTag(tag).performTextReplacement(text)
    }

    private fun awaitEvent(match: (FSHomeEvent) -> Boolean) = try {
        waitFor { events.any(match) }
    } catch (e: ComposeTimeoutException) {
        // Turns a timeout into an assertion failure that lists every event received, which shows
        // what happened instead.
        throw AssertionError("No matching event among $events", e)
    }

    /**
     * Registers through the sign-in menus and lands on the home menu.
     */
    private fun register(email: String = EMAIL) {
        click("register")
        type("email1", email)
        type("email2", email)
        click("newsletter")
        click("submit")
        // The first code box appearing means the register request was answered and a code is
        // pending in the stub.
        shows("digit0")
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code reaches the UI through the clipboard and the paste button, not by typing each
        // box.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", backend.codeFor(email)))
        click("paste")
        awaitEvent { it is FSHomeEvent.AccountLoggedIn }
    }

    private fun reopen(config: FSHomeConfig? = null) {
        compose.runOnUiThread { FSHome.close() }
        if (config != null) {
            // Cleared before initialising, so the UIAvailable awaited below can only come from
            // this initialise.
            events.clear()
            compose.runOnUiThread { FSHome.initialise(compose.activity, config) }
            awaitEvent { it == FSHomeEvent.UIAvailable }
        } else {
            // Without a config, the already initialised library just opens the home again inside
            // the host activity.
            compose.runOnUiThread { FSHome.open(compose.activity, isHome = true, useActivity = false) }
        }
        // Every reopen ends once the title is in the tree.
        shows("title")
    }

    @Test
    fun signInMenusRefuseAWrongCodeThenRegisterAndShowTheHome() {
        type("email", "not an e-mail")
        click("submit")
        showsText("That is not an e-mail address")
        click("register")
        type("email1", EMAIL)
        type("email2", "other@example.com")
        click("submit")
        showsText("The e-mails differ")
        type("email2", EMAIL)
        click("newsletter")
        click("submit")
        shows("digit0")
        // Picks six digits that surely differ from the sent code: 111111, or 222222 when the sent
        // code happens to be 111111.
        val wrong = if (backend.codeFor(EMAIL) == "111111") "222222" else "111111"
        // All six boxes are already shown, so input goes straight to each box without waiting.
        wrong.forEachIndexed { index, digit -> compose.onNodeWithTag("digit$index").performTextInput("$digit") }
        click("submit")
        showsText("Wrong code (1 tries)")
        // Remembered so the wait below can tell when retry has produced a new code.
        val sent = backend.codeFor(EMAIL)
        click("retry")
        // Ends only when the stub holds a different code and the error text has gone, so the
        // digits typed next belong to the new code.
        waitFor {
            backend.codeFor(EMAIL) != sent && compose.onAllNodes(hasText("Wrong code", substring = true)).fetchSemanticsNodes().isEmpty()
        }
        backend.codeFor(EMAIL)!!.forEachIndexed { index, digit -> type("digit$index", "$digit") }
        click("submit")
        // Newsletter was ticked during registration, so the logged-in account must report it
        // allowed.
        awaitEvent { it is FSHomeEvent.AccountLoggedIn && it.account?.newsletterAllowed == true }
        showsText("Hello Player")
        compose.onNodeWithTag("name").assertIsDisplayed()
    }

    @Test
    fun skipAndCloseCloseTheHome() {
        click("skip")
        awaitEvent { it == FSHomeEvent.UIClosed }
        // Cleared so the second UIClosed cannot be matched by the one the skip produced.
        events.clear()
        reopen()
        click("close")
        awaitEvent { it == FSHomeEvent.UIClosed }
    }

    @Test
    fun renameAndAvatarMenusChangeTheProfile() {
        register()
        click("rename")
        type("name", "Robin")
        click("save")
        // Events are compared by value, so this matches only a name change to exactly "Robin".
        awaitEvent { it == FSHomeEvent.ActiveProfileNameChanged("Robin") }
        showsText("Hello Robin")
        // profileOf gives a name-to-avatar pair; first is the name the backend saved.
        assertEquals("Robin", backend.profileOf(EMAIL)!!.first)

        click("avatars")
        click("avatar_owl")
        awaitEvent { it == FSHomeEvent.ActiveProfileAvatarChanged("owl") }
        assertEquals("owl", backend.profileOf(EMAIL)!!.second)
        // After the avatar is chosen, the screen with the rename button is shown again.
        shows("rename")
        click("back")
        // The route-less menu that save and back send can be kept in a set, and options that pop
        // up to no route pop nothing.
        assertEquals(1, setOf(NullHomeMenu(), NullHomeMenu()).size)
        assertEquals(-1, navOptions(PopUpToNoneOptions()).popUpToId)
    }

    @Test
    fun myGamesShowsTheConnectedGamesAndPlayStartsOne() {
        register()
        // The connection is made behind the UI's back, so only the reopen below makes the UI fetch
        // the home and see the game.
        backend.connectGame(EMAIL, "racer")
        reopen()
        awaitEvent { it is FSHomeEvent.ActiveProfileConnectedGamesChanged && it.connectedGames.isNotEmpty() }
        // Robolectric's package manager knows no installed apps, so a launcher activity is
        // registered for the racer package's main-launcher intent.
        val launcher = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.talrira.racer"; name = "Main" }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.talrira.racer"), launcher
        )
        click("my_games")
        showsText("Tiny Racer")
        click("play_racer")
        // Peeking leaves the started intent queued; the next line takes it.
        waitFor { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals("com.talrira.racer", shadowOf(compose.activity).nextStartedActivity.component?.packageName)
    }

    @Test
    fun settingsSwitchTheNewsletterAndDeactivateAfterConfirming() {
        register()
        // The config hides the My Games tab and allows the account delete request.
        reopen(FSHomeConfig("puzzle", uiConfig = UIConfig(disableAccountDeleteRequest = false, disableMyGamesTab = true)))
        // Checked without waiting: the title is already shown, so a tab that is missing now is not
        // still loading.
        assertTrue(compose.onAllNodes(hasTestTag("my_games")).fetchSemanticsNodes().isEmpty())
        click("settings")
        showsText(EMAIL)
        // Registration allowed the newsletter, so this click must switch it to false.
        click("newsletter")
        awaitEvent { it == FSHomeEvent.ActiveAccountNewsletterChanged(false) }
        click("avatars")
        shows("avatar_fox")
        click("back")
        click("deactivate")
        showsText("see the terms")
        // Takes the first annotated string of the node and requires exactly one link annotation
        // over its whole length.
        val terms = compose.onNode(hasText("see the terms", substring = true)).fetchSemanticsNode().config[SemanticsProperties.Text].first()
        assertEquals("https://localhost/terms", (terms.getLinkAnnotations(0, terms.length).single().item as LinkAnnotation.Url).url)
        type("confirmation", EMAIL)
        click("confirm")
        awaitEvent { it is FSHomeEvent.AccountLoggedOut }
        // Confirming removes the account in the stub too, not only locally.
        assertFalse(backend.accountExists(EMAIL))
    }

    @Test
    fun signOutInSettingsEndsTheSession() {
        register()
        click("settings")
        click("sign_out")
        awaitEvent { it is FSHomeEvent.AccountLoggedOut }
        awaitEvent { it == FSHomeEvent.UIClosed }
        // Runs inside runBlocking to get the result on the test thread.
        assertFalse(runBlocking { FSHome.isActiveAccountAvailable() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun closingAfterAuthenticationAndTheOwnActivity() {
        reopen(FSHomeConfig("puzzle", language = "de", uiConfig = UIConfig(closeFSHomeAfterAuthentication = true)))
        // language "de" must switch the UI text, so the close button reads "Schließen".
        showsText("Schließen")
        events.clear()
        register()
        // With closeFSHomeAfterAuthentication, the successful registration alone must close the
        // UI.
        awaitEvent { it == FSHomeEvent.UIClosed }

        compose.runOnUiThread { FSHome.open(compose.activity, isHome = true, useActivity = true) }
        // Robolectric only records the started intent; the activity is not created until it is
        // built from that intent below.
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(FSHomeActivity::class.java.name, started.component?.className)
        awaitEvent { it == FSHomeEvent.UIOpened }
        val own = Robolectric.buildActivity(FSHomeActivity::class.java, started).setup()
        showsText("Hallo Player")
        val window = own.get().window.decorView
        val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        // Samples a pixel just inside the bottom-left corner of the drawn window. For example, a
        // luminance of 0.9 passes and 0.5 fails, so the background must be light.
        val background = Color(drawn.getPixel(1, window.height - 2))
        assertTrue("background $background", background.luminance() > 0.8f)
        events.clear()
        compose.runOnUiThread { FSHome.close() }
        awaitEvent { it == FSHomeEvent.UIClosed }
        // Closing must finish the library's own activity but leave the host activity running.
        assertTrue(own.get().isFinishing)
        assertFalse(compose.activity.isFinishing)
    }

    private companion object {
        const val EMAIL = "player@example.com"
    }
}
