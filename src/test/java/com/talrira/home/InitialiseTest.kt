/*
 * Checks the events FSHome start-up gives, that an overlay opened in the host activity closes with
 * it, and that start-up fails with the backend down.
 */
package com.talrira.home

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitialiseTest : HomeTest() {

    @Test
    fun initialiseReachesInitialisedAndUiAvailable() {
        assertEquals(FSHomeEvent.Initialised, initialise())
        awaitEvent { it == FSHomeEvent.UIAvailable }
    }

    @Test
    fun theOverlayClosesWithItsActivity() {
        initialise()
        // useActivity false opens the overlay in the host activity, so destroying that activity
        // must emit UIClosed.
        FSHome.open(activity, isHome = false, useActivity = false)
        awaitEvent { it == FSHomeEvent.UIOpened }
        host.pause().stop().destroy()
        awaitEvent { it == FSHomeEvent.UIClosed }
    }

    @Test
    fun initialiseWithTheBackendDownAndNoTextsFails() {
        // A fresh test has no kept texts, so with the backend stopped initialise reports failure.
        backend.stop()
        assertEquals(FSHomeEvent.FailedToInitialise, initialise())
    }
}
