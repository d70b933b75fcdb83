/*
 * Declares one accessor for a SharedFlow whose values are Unit, so only their arrival carries
 * meaning.
 */
package app.flows;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSource {
    SharedFlow<Unit> getEvents();

}
