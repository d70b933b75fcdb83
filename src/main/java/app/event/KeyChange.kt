/*
 * A game event that carries a changed key value as a plain string.
 */
package app.event

data class KeyChange(val value: String) :
    UiEvent.GameEvent()
