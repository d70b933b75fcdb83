package com.talrira.home

/**
 * Each value from savedGameDataFlow becomes one GameDataSaved event, in emission order.
 */
suspend fun collectGameDataSaved() {
    FSHome.componentHolder.userController.savedGameDataFlow.collect(GameDataSavedCollector)
}
