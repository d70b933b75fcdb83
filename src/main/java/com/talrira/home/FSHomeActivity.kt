/*
 * Hosts the home screen. On creation it attaches itself to the shared home UI handler, then
 * renders HomeScreen full-screen with the isHome flag and the shared factory provider. Back
 * presses are ignored, and the action bar is hidden on each resume.
 */
package com.talrira.home

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier

import ui.HomeScreen

internal class FSHomeActivity : ComponentActivity() {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation is disabled.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when the launching intent carries no isHome extra.
        val isHome: Boolean = intent.getBooleanExtra("isHome", false)
        FSHome.homeUIHandler.attach(this)
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                HomeScreen(isHome, FSHome.factoryProvider)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // actionBar is null when the theme provides none, so hiding is then skipped.
        actionBar?.hide()
    }
}
