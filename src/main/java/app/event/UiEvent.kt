/*
 * Sealed UI event types, so a when over UiEvent can cover every case. Subclasses declared in other
 * files must share this package and module.
 */
package app.event

sealed class UiEvent {

    sealed class GameEvent : UiEvent() {
        data class GameSelected(
            val gameId: String
        ) : UiEvent()
    }

    object EmptyEvent : UiEvent()

    /**
     * Form events: the objects hold no data and compare by identity, while the data classes
     * compare by their value.
     */
    sealed class FormEvent : UiEvent() {
        object BackPressed : FormEvent()
        object CancelPressed : FormEvent()
        data class DeactivateInputValueChanged(val value: String) : FormEvent()
        object DeactivatePressed : FormEvent()
        object DeactivateConfirmed : FormEvent()
        object DialogDismissed : FormEvent()
        data class NameInputValueChanged(val value: String) : FormEvent()
        data class NewsletterSubscriptionChanged(val enabled: Boolean) :
            FormEvent()

        object SavePressed : FormEvent()
        object ScreenOpened : FormEvent()
        object SignOutPressed : FormEvent()
        object SubmitPressed : FormEvent()
    }
}
