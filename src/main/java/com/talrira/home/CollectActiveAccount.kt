package com.talrira.home

/**
 * Collects the active account flow of the user controller and forwards every value
 * as an [FSHomeEvent.ActiveAccountChanged] event. Never returns.
 */
internal suspend fun collectActiveAccount(): Nothing =
    FSHome.componentHolder.userController.activeAccount.collect(ActiveAccountCollector)
