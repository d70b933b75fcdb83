/*
 * Receives each FSHomeEvent; as a fun interface it can be written as a lambda.
 */
package com.talrira.home

fun interface FSHomeEventListener {
    fun onEvent(event: FSHomeEvent)
}
