/*
 * Suspends while collecting retrieveFailureFlow, and RetrieveFailureCollector turns each failure
 * into a GameDataFailedToRetrieve event.
 */
package com.talrira.home

suspend fun collectRetrieveFailures() {
    FSHome.componentHolder.userController.retrieveFailureFlow.collect(RetrieveFailureCollector)
}
