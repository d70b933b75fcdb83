package com.talrira.home

/**
 * Each value from gameDataStoreFlow (a save that failed) is reported as a GameDataFailedToSave event.
 */
suspend fun collectGameDataFailedToSave() {
    FSHome.componentHolder.userController.gameDataStoreFlow.collect(GameDataFailedToSaveCollector)
}
