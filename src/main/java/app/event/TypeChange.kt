/*
 * A game event that carries a changed type value as a plain string.
 */
package app.event

data class TypeChange(val value: String) :
    UiEvent.GameEvent()
