package com.talrira.home.ui.views.menus.auth

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.event.ScreenEvent
import app.state.ExpandableState

/**
 * This class observes when the lifecycle owner is resumed, then it posts a task to the view to
 * read [ClipboardManager] content, then submit the event to [ExpandableState].
 *
 */
internal class ClipboardResumeObserver(
    private val view: View,
    private val activity: Activity?,
    private val viewModel: ExpandableState,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Defers the read until the view's message queue runs it, after this resume callback
            // has returned.
            view.post {
                copyClipboardText(activity, viewModel)
            }
        }
    }

    private companion object {
        private fun copyClipboardText(activity: Activity?, viewModel: ExpandableState) {
            // A null activity, no clipboard service, no clip, or a first item without text all
            // give an empty string.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = clipboard?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
            // Submitted on every resume, even when the text is empty.
            viewModel.submit(ScreenEvent.ClipboardChange(clipData))
        }
    }
}
