/*
 * Passes each event to every listener in the list, in order, while holding the list's lock.
 */
package com.talrira.home

object FSHomeEventDispatcher {

    val listeners = arrayListOf<FSHomeEventListener>()

    fun dispatch(event: FSHomeEvent) {
        synchronized(listeners) {
            listeners.forEach {
                it.onEvent(event)
            }
        }
    }

}
