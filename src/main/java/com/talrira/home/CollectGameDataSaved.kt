package com.talrira.home

/**
 * Each value from gameDataFlow becomes one GameDataSaved event, in emission order.
 */
suspend fun collectGameDataSaved() {
    FSHome.componentHolder.userController.gameDataFlow.collect(GameDataSavedCollector)
}
