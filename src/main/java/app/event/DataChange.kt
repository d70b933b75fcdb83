/*
 * A game event that carries a changed data value as a plain string.
 */
package app.event

data class DataChange(val value: String) :
    UiEvent.GameEvent()
