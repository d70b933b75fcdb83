/*
 * Shows the home screen either as a separate FSHomeActivity or as a Compose view laid over the
 * caller's activity, and tears it down again. open fixes font scale and picks a density from the
 * screen's dpi, loads sounds, moves state from NOT_OPENED to ACTIVITY_OPENED or DOM_ADDED and
 * emits on openedEventsFlow. dispose undoes whichever path was taken, releases the shared
 * SoundManager pool and emits on closedEventsFlow. The state field gates both calls.
 */
package com.talrira.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import app.screen.SoundManager
import ui.HomeScreen

class FSHomeUIHandler(activity: Activity) {

    private var activity: Activity? = activity

    private var composeView: ComposeView? = null
    private val lifecycleHandler = LifecycleHandler()

    enum class State {
        NOT_OPENED,
        ACTIVITY_OPENED,
        DOM_ADDED
    }

    var state = State.NOT_OPENED
        private set

    /**
     * With no replay or buffer, emit waits until every current collector has taken the value, and
     * an emission with no collectors is dropped.
     */
    private val openedEvents = MutableSharedFlow<Unit>()
    val openedEventsFlow = openedEvents.asSharedFlow()

    private val closedEvents = MutableSharedFlow<Unit>()
    val closedEventsFlow = closedEvents.asSharedFlow()

    private fun openFSHomeWithoutActivity(activity: Activity, isHome: Boolean) {
        val composeView = ComposeView(activity).apply {
            setContent {
                Surface(modifier = Modifier.fillMaxSize()) {
                    HomeScreen(isHome, FSHome.factoryProvider)
                }
            }
        }
        this.composeView = composeView
        // addContentView changes the view hierarchy, so it is posted to the UI thread; state
        // becomes DOM_ADDED before the post has necessarily run.
        activity.runOnUiThread {
            activity.addContentView(
                this.composeView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

        state = State.DOM_ADDED
    }

    fun open(activity: Activity, isHome: Boolean, useActivity: Boolean) {

        // A second open before dispose returns without effect, even with different arguments.
        if (state != State.NOT_OPENED) {
            return
        }

        this.activity = activity

        val baseContext: Context = activity.baseContext
        val configuration: Configuration = baseContext.resources.configuration
        // Text scaling ignores the user's font size setting for these resources.
        configuration.fontScale = 1.0f
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics

        // Pick a density bucket from the physical horizontal dpi; out-of-range values keep the current density
        when (displayMetrics.xdpi.toInt()) {
            in 1..140 -> configuration.densityDpi = DisplayMetrics.DENSITY_LOW
            in 141..180 -> configuration.densityDpi = DisplayMetrics.DENSITY_MEDIUM
            in 181..220 -> configuration.densityDpi = DisplayMetrics.DENSITY_200
            in 221..260 -> configuration.densityDpi = DisplayMetrics.DENSITY_HIGH
            in 261..360 -> configuration.densityDpi = DisplayMetrics.DENSITY_XHIGH
            in 361..440 -> configuration.densityDpi = DisplayMetrics.DENSITY_420
            in 441..500 -> configuration.densityDpi = DisplayMetrics.DENSITY_XXHIGH
            in 501..579 -> configuration.densityDpi = DisplayMetrics.DENSITY_520
            in 580..640 -> configuration.densityDpi = DisplayMetrics.DENSITY_XXXHIGH
        }

        // With fontScale fixed at 1.0, text scales exactly like layout, e.g. density 2.75 gives
        // scaledDensity 2.75; updateConfiguration then applies both changes.
        displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
        activity.resources.updateConfiguration(configuration, displayMetrics)

        val ids = SoundManager.soundIds

        SoundManager.loadSounds(activity.applicationContext)

        if (useActivity) {
            val intent = Intent(activity, FSHomeActivity::class.java)
            if (isHome) {
                intent.putExtra("isHome", true)
            }

            activity.startActivity(intent)
            state = State.ACTIVITY_OPENED
        } else {
            openFSHomeWithoutActivity(activity, isHome)
            // Only the overlay path listens: the destruction of any activity in the application,
            // not just this one, runs dispose through onLifecycleEvent.
            lifecycleHandler.lifecycleObservers.add(::onLifecycleEvent)
            activity.application.registerActivityLifecycleCallbacks(lifecycleHandler)
        }
        // Blocks the calling thread until every collector of openedEventsFlow has received the
        // signal.
        runBlocking {
            openedEvents.emit(Unit)
        }
    }

    /**
     * The activity FSHomeActivity started, so dispose finishes it rather than the caller.
     */
    internal fun attach(activity: FSHomeActivity) {
        if (state == State.ACTIVITY_OPENED) this.activity = activity
    }

    fun dispose() {
        activity?.let { activity ->

            if (state == State.NOT_OPENED) {
                // Because let is inline, this returns from dispose itself, so the activity
                // reference is not cleared.
                return
            }

            activity.application?.unregisterActivityLifecycleCallbacks(lifecycleHandler)
            lifecycleHandler.lifecycleObservers.remove(::onLifecycleEvent)

            when (state) {
                State.NOT_OPENED -> {}

                State.DOM_ADDED -> {
                    // The pool is shared through SoundManager; releasing it and clearing soundIds
                    // lets the next open load sounds from scratch.
                    SoundManager.soundPool?.apply {
                        release()
                        SoundManager.soundPool = null
                        SoundManager.soundIds.clear()
                    }
                    // Focus, keyboard and view removal run on the UI thread; the keyboard of the
                    // focused field is hidden before the view holding it is removed.
                    activity.runOnUiThread {
                        val view = activity.currentFocus
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                            view.clearFocus()
                        }
                        composeView?.let { composeView ->
                            (composeView.parent as? ViewGroup)?.removeView(composeView)
                        }
                        composeView = null
                    }
                }

                State.ACTIVITY_OPENED -> {
                    SoundManager.soundPool?.apply {
                        release()
                        SoundManager.soundPool = null
                        SoundManager.soundIds.clear()
                    }
                    // Finishes FSHomeActivity when attach replaced the reference, otherwise the
                    // activity passed to open.
                    activity.finish()
                }
            }
            // Reset before emitting, so collectors of closedEventsFlow can call open again
            // straight away.
            state = State.NOT_OPENED
            runBlocking {
                closedEvents.emit(Unit)
            }
        }
        activity = null
    }

    /**
     * Reacts only to OnActivityDestroyed, without checking which activity it reports.
     */
    private fun onLifecycleEvent(event: LifecycleHandler.LifecycleEvent) {
        when (event) {
            is LifecycleHandler.LifecycleEvent.OnActivityDestroyed -> {
                dispose()
            }
            else -> {}
        }
    }
}
