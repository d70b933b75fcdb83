/*
 * Suspends while collecting retrievedGameDataListFlow, and RetrievedGameDataCollector turns each
 * emitted list into one GameDataRetrieved event.
 */
package com.talrira.home

suspend fun collectRetrievedGameDataList() {
    FSHome.componentHolder.userController.retrievedGameDataListFlow.collect(RetrievedGameDataCollector)
}
