/*
 * Suspends while collecting gameDataListFlow and hands each emitted value to
 * ActiveProfileGameDataCollector until the flow completes.
 */
package com.talrira.home

suspend fun collectGameDataList() {
    FSHome.componentHolder.userController.gameDataListFlow.collect(ActiveProfileGameDataCollector)
}
