/*
 * Suspends while collecting allFailedToRetrieveFlow and hands each value to
 * AllFailedToRetrieveCollector until the flow completes.
 */
package com.talrira.home

suspend fun collectAllFailedToRetrieve() {
    FSHome.componentHolder.userController.allFailedToRetrieveFlow.collect(AllFailedToRetrieveCollector)
}
