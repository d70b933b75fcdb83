/*
 * Loads three sound effects once into a shared SoundPool and plays them by type. loadSounds must
 * run before playSound, or lookups find no id. A failed play is reported as an analytics event.
 */
package app.screen

import android.content.Context
import android.media.SoundPool
import android.os.Bundle
import app.analytics.AnalyticsHolder
import com.talrira.home.R

object SoundManager {
    internal var soundPool: SoundPool? = null
    internal val soundIds = mutableMapOf<SoundType, Int>()
    var muted = false

    fun loadSounds(context: Context) {
        if (soundPool == null) {
            // At most two sounds play at the same time.
            soundPool = SoundPool.Builder().setMaxStreams(2).build()
            soundPool?.load(context, R.raw.sfx_button, 1)?.let { soundIds[SoundType.Submit] = it }
            soundPool?.load(context, R.raw.sfx_button_cancel, 1)?.let { soundIds[SoundType.Cancel] = it }
            soundPool?.load(context, R.raw.sfx_dialog, 1)?.let { soundIds[SoundType.DialogOpen] = it }
        }
    }

    fun playSound(soundType: SoundType) {
        if (muted) return
        // This is null when the sound or pool is missing. SoundPool.play returns 0 when it fails,
        // so both cases count as failure.
        val streamId = soundIds[soundType]?.let { soundPool?.play(it, 1f, 1f, 1, 0, 1f) }
        if (streamId == null || streamId <= 0) {
            Bundle().apply {
                // A missing id is logged as the text "null".
                putString("streamId", streamId.toString())
            }.also {
                AnalyticsHolder.handler?.logEvent("fshome_failed_play_audio", it)
            }
        }
    }

    enum class SoundType {
        Submit, Cancel, DialogOpen
    }
}
