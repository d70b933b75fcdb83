/*
 * Holds registration form state as Compose snapshot state and updates it from onboarding events.
 * On submit the two addresses are compared after trimming. A match goes through the shared send
 * helper, which checks the address, calls register with the current newsletter choice and opens
 * the code route, writing any error text into message.
 */
package app.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel
import app.event.NullHomeMenu
import app.event.OnboardingEvent
import app.event.ScreenEvent
import app.event.UiEvent
import app.home.api.AuthRepository
import app.state.AuthViewModel.Companion.send
import app.viewmodel.LocalisationController

/**
 * Registration: the e-mail typed twice and the newsletter choice; matching valid addresses are
 * sent to register and the code menu opens.
 */
class AuthLoginViewModel(
    private val authRepository: AuthRepository,
    localisationController: LocalisationController
) : BaseViewModel(localisationController) {
    var email by mutableStateOf("")
        private set
    var emailRepeat by mutableStateOf("")
        private set
    var newsletter by mutableStateOf(false)
        private set
    var message by mutableStateOf<String?>(null)
        private set

    override fun submit(event: UiEvent) {
        when (event) {
            is OnboardingEvent.OnEmailChange -> email = event.email
            is OnboardingEvent.OnEmailRepeatChange -> emailRepeat = event.email
            is OnboardingEvent.NewsletterEvent.OnNewsletterToggled -> newsletter = event.enabled
            OnboardingEvent.OnSubmitPressed ->
                if (email.trim() != emailRepeat.trim()) message = navState.text("emails_differ")
                else send(email.trim(), { message = it }) { authRepository.register(it, newsletter) }
            // Back leaves the form by asking for no home menu.
            ScreenEvent.OnBackPressed -> sendEvent(NullHomeMenu())
            else -> {}
        }
    }
}
