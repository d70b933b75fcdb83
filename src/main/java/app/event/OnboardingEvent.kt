/*
 * Defines the onboarding screen's events as sealed families for the text input, the newsletter
 * toggle and indexed focus fields, plus flat button and email-change events. Every case is also a
 * ScreenEvent, so handlers can match exhaustively.
 */
package app.event

import androidx.compose.ui.focus.FocusState

sealed class OnboardingEvent : ScreenEvent() {

    sealed class InputEvent : OnboardingEvent() {
        object OnInputCleared: OnboardingEvent.InputEvent()
        data class InputValueChanged(val value: String) : OnboardingEvent.InputEvent()
        object OnInputFocused : OnboardingEvent.InputEvent()
        object OnInputBlurred : OnboardingEvent.InputEvent()
    }

    sealed class NewsletterEvent : OnboardingEvent() {
        data class OnNewsletterToggled(val enabled: Boolean) : OnboardingEvent.NewsletterEvent()
    }

    sealed class FocusEvent : OnboardingEvent() {
        object OnFocusCleared : FocusEvent()
        /**
         * index says which of several fields this focus state belongs to; OnInputChange pairs the
         * same kind of index with that field's new text.
         */
        data class OnFocusChange(val focused: FocusState, val index: Int) : FocusEvent()
        data class OnInputChange(val index: Int, val value: String) : FocusEvent()
    }

    object OnNextPressed : OnboardingEvent()
    data class OnEmailChange(val email: String) : OnboardingEvent()
    object OnSubmitPressed : OnboardingEvent()
    data class OnEmailRepeatChange(val email: String) : OnboardingEvent()
    object OnSkipPressed : OnboardingEvent()
    object OnContinuePressed : OnboardingEvent()
    object OnRetryPressed : OnboardingEvent()
    object OnCancelPressed : OnboardingEvent()
}
