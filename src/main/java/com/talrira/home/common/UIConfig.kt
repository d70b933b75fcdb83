package com.talrira.home.common

/**
 * Configuration class for UI
 *
 * Holds UI configurations for FSHomeActivity.
 *
 * @property closeFSHomeAfterAuthentication controls if FSHomeActivity will return to the host app
 * upon login success.
 * @property disableLogOut controls if the player should be able to press on the `"Log Out"` button.
 * @property disableAccountDeleteRequest controls if the player should be able to delete their data.
 * @property disableMyGamesTab controls if the "My Games" tab should be hidden.
 */
data class UIConfig(
    val closeFSHomeAfterAuthentication: Boolean = false,
    val disableLogOut: Boolean = false,
    val disableAccountDeleteRequest: Boolean = true,
    val disableMyGamesTab: Boolean = false,
)
