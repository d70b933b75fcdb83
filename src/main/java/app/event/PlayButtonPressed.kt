/*
 * A UI event for the play press that carries an Android Context along.
 */
package app.event

import android.content.Context

data class PlayButtonPressed(
    val context: Context,
) : UiEvent()
