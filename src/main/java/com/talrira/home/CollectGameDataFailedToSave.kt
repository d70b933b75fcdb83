package com.talrira.home

/**
 * Each value from gameDataFailedToSaveFlow is reported as a GameDataFailedToSave event.
 */
suspend fun collectGameDataFailedToSave() {
    FSHome.componentHolder.userController.gameDataFailedToSaveFlow.collect(GameDataFailedToSaveCollector)
}
