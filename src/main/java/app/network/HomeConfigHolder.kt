/*
 * Keeps one shared home config and a flag marking whether it loaded.
 */
package app.network

import com.talrira.home.common.FSHomeConfig

/**
 * Holds the shared [com.talrira.home.common.FSHomeConfig].
 */
object HomeConfigHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var config: FSHomeConfig
    var configLoaded = false
}
