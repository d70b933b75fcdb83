package com.talrira.home

import android.os.Looper
import androidx.activity.ComponentActivity
import com.talrira.home.common.FSHomeConfig
import app.network.api.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.AndroidKeyStoreStub
import stubs.BackendStub
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the backend stand-in and a host activity, and keeps the events FSHome dispatches.
 */
abstract class HomeTest {
    protected lateinit var backend: BackendStub
    protected lateinit var host: ActivityController<ComponentActivity>
    protected val activity: ComponentActivity get() = host.get()
    protected val events = CopyOnWriteArrayList<FSHomeEvent>()
    private val listener = FSHomeEventListener { events.add(it) }

    @Before
    fun startHome() {
        AndroidKeyStoreStub.install()
        backend = BackendStub().start()
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        synchronized(FSHomeEventDispatcher.listeners) { FSHomeEventDispatcher.listeners.add(listener) }
    }

    @After
    fun stopHome() {
        synchronized(FSHomeEventDispatcher.listeners) { FSHomeEventDispatcher.listeners.remove(listener) }
        backend.stop()
    }

    protected fun initialise(config: FSHomeConfig = FSHomeConfig("puzzle")): FSHomeEvent {
        events.clear()
        FSHome.initialise(activity, config)
        val result = awaitEvent { it == FSHomeEvent.Initialised || it == FSHomeEvent.FailedToInitialise }
        // View models read the texts, which are held only once the UI is available.
        if (result == FSHomeEvent.Initialised) awaitEvent { it == FSHomeEvent.UIAvailable }
        return result
    }

    /**
     * Registers the e-mail (or logs it in) with the code the stand-in printed, as the code menu
     * does.
     */
    protected fun signIn(email: String = EMAIL) {
        val auth = FSHome.componentHolder.authRepository
        runBlocking {
            if (backend.accountExists(email)) auth.login(email) else auth.register(email, false)
            val response = auth.verify(email, backend.codeFor(email)!!) as ApiResult.Success
            FSHome.componentHolder.userController.signedIn(response.value)
        }
        awaitEvent { it is FSHomeEvent.AccountLoggedIn }
    }

    /**
     * Waits up to ten seconds until value gives something, running the main looper meanwhile.
     */
    protected fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("Nothing came; events: $events")
    }

    /**
     * Waits up to ten seconds for an event that matches, running the main looper meanwhile.
     */
    protected fun awaitEvent(match: (FSHomeEvent) -> Boolean): FSHomeEvent = await { events.firstOrNull(match) }

    /**
     * Lets the main looper and background work run for a while.
     */
    protected fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    protected companion object {
        const val EMAIL = "player@example.com"
    }
}
