package com.talrira.home

/**
 * Each value from gameDataFlow is reported as a GameDataFailedToSave event, not a save.
 */
suspend fun collectGameDataFailedToSave() {
    FSHome.componentHolder.userController.gameDataFlow.collect(GameDataFailedToSaveCollector)
}
