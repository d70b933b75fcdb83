package com.talrira.home

import android.app.Activity
import android.os.Looper
import com.talrira.home.common.FSHomeConfig
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.AndroidKeyStoreStub
import stubs.BackendStub
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the backend stand-in and a host activity, and keeps the events FSHome dispatches.
 */
abstract class HomeTest {
    protected lateinit var backend: BackendStub
    protected lateinit var activity: Activity
    protected val events = CopyOnWriteArrayList<FSHomeEvent>()
    private val listener = FSHomeEventListener { events.add(it) }

    @Before
    fun startHome() {
        AndroidKeyStoreStub.install()
        backend = BackendStub().start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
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
        return awaitEvent { it == FSHomeEvent.Initialised || it == FSHomeEvent.FailedToInitialise }
    }

    /**
     * Waits up to ten seconds for an event that matches, running the main looper meanwhile.
     */
    protected fun awaitEvent(match: (FSHomeEvent) -> Boolean): FSHomeEvent {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            events.firstOrNull(match)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("No matching event among $events")
    }
}
