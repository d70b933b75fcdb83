/*
 * Suspends while collecting gameDataFlow, and SavedGameDataCollector dispatches one GameDataSaved
 * event per value.
 */
package com.talrira.home

suspend fun collectGameDataFlow() {
    FSHome.componentHolder.userController.gameDataFlow.collect(SavedGameDataCollector)
}
