/*
 * Turns each Android activity lifecycle callback into a typed LifecycleEvent and passes it to
 * lifecycleObservers.dispatch at once, keeping no state between calls. Once registered with the
 * application, it reports on every activity there, and each event carries its activity so
 * observers can tell which one it concerns.
 */
package com.talrira.home

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.events.ListenerRegistry

class LifecycleHandler : Application.ActivityLifecycleCallbacks {

	/**
	 * One subclass per callback, holding that callback's arguments, so observers can switch over
	 * the sealed type, as FSHomeUIHandler does for OnActivityDestroyed.
	 */
	sealed class LifecycleEvent {
		data class OnActivityCreated(val activity: Activity, val savedInstanceState: Bundle?) :
			LifecycleEvent()

		data class OnActivityDestroyed(val activity: Activity) : LifecycleEvent()
		data class OnActivityPaused(val activity: Activity) : LifecycleEvent()
		data class OnActivityResumed(val activity: Activity) : LifecycleEvent()
		data class OnActivitySaveInstanceState(val activity: Activity, val outState: Bundle) :
			LifecycleEvent()

		data class OnActivityStarted(val activity: Activity) : LifecycleEvent()
		data class OnActivityStopped(val activity: Activity) : LifecycleEvent()
	}

	/**
	 * Observers are functions of LifecycleEvent; FSHomeUIHandler adds and removes a bound function
	 * reference here.
	 */
	val lifecycleObservers = ListenerRegistry<LifecycleEvent>()

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivityCreated(activity, savedInstanceState))
	}

	override fun onActivityDestroyed(activity: Activity) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivityDestroyed(activity))
	}

	override fun onActivityPaused(activity: Activity) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivityPaused(activity))
	}

	override fun onActivityResumed(activity: Activity) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivityResumed(activity))
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivitySaveInstanceState(activity, outState))
	}

	override fun onActivityStarted(activity: Activity) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivityStarted(activity))
	}

	override fun onActivityStopped(activity: Activity) {
		lifecycleObservers.dispatch(LifecycleEvent.OnActivityStopped(activity))
	}

}
