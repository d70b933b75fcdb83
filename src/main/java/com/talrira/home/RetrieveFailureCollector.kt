/*
 * Unpacks each UserController.RetrieveFailure into a GameDataFailedToRetrieve event, passing its
 * key, message and code by position in that order.
 */
package com.talrira.home

import app.viewmodel.UserController
import kotlinx.coroutines.flow.FlowCollector

object RetrieveFailureCollector : FlowCollector<UserController.RetrieveFailure> {
    override suspend fun emit(value: UserController.RetrieveFailure) {
        FSHomeEventDispatcher.dispatch(
            FSHomeEvent.GameDataFailedToRetrieve(
                value.key,
                value.message,
                value.code
            )
        )
    }
}
