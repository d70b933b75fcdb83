package com.talrira.home.common

import com.talrira.home.FSHome

/**
 * Configuration class for FSHome
 *
 * Holds custom configuration for initializing and managing the FSHome lifecycle.
 */
data class FSHomeConfig(
    val gameId: String,
    val language: String = "en",
    val environment: FSHome.Environment? = null,
    val uiConfig: UIConfig = UIConfig()
)
