/*
 * Keeps the sign-in address as Compose state and maps input events onto it. Submit sends the
 * trimmed address to login through send, next opens the register menu, and skip asks for the close
 * screen. The companion's send extension is shared with AuthLoginViewModel: it checks the address
 * locally, runs the given call in viewModelScope with loading shown, and on success opens the code
 * route with rememberMe set to true.
 */
package app.state

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.AuthMenu
import app.event.OnboardingEvent
import app.event.Screen
import app.event.UiEvent
import app.home.api.AuthRepository
import app.network.api.ApiResult
import app.viewmodel.LocalisationController
import kotlinx.coroutines.launch
import text.TextUtils

/**
 * Sign-in by e-mail: a valid address is sent to login and the code menu opens.
 */
class AuthViewModel(
    private val authRepository: AuthRepository,
    localisationController: LocalisationController
) : BaseViewModel(localisationController) {
    var email by mutableStateOf("")
        private set
    var message by mutableStateOf<String?>(null)
        private set

    override fun submit(event: UiEvent) {
        when (event) {
            is OnboardingEvent.InputEvent.InputValueChanged -> email = event.value
            OnboardingEvent.InputEvent.OnInputCleared -> email = ""
            OnboardingEvent.OnSubmitPressed -> send(email.trim()) { authRepository.login(it) }
            OnboardingEvent.OnNextPressed -> sendEvent(AuthMenu(REGISTER))
            OnboardingEvent.OnSkipPressed -> sendEvent(Screen(LocalisationListViewModel.CLOSE))
            else -> {}
        }
    }

    companion object {
        const val LOGIN = "login"
        const val REGISTER = "register"
        const val CODE = "code"

        fun codeRoute(email: String, rememberMe: Boolean) = "$CODE?email=${Uri.encode(email)}&rememberMe=$rememberMe"

        /**
         * Sends a valid address through call, then opens the code menu; otherwise sets message.
         */
        internal fun BaseViewModel.send(email: String, setMessage: (String?) -> Unit, call: suspend (String) -> ApiResult<*>) {
            // An invalid address never reaches the backend and never toggles loading.
            if (!TextUtils.isValidEmail(email)) {
                setMessage(navState.text("invalid_email"))
                return
            }
            viewModelScope.launch {
                setLoading(true)
                // Success clears any earlier message before navigating; a failure keeps the user
                // on the form with the generic error text.
                when (call(email)) {
                    is ApiResult.Success -> { setMessage(null); sendEvent(AuthMenu(codeRoute(email, true))) }
                    is ApiResult.Failure -> setMessage(navState.text("error"))
                }
                setLoading(false)
            }
        }
    }

    /**
     * Binds the shared helper to this model's own message field.
     */
    private fun send(email: String, call: suspend (String) -> ApiResult<*>) = send(email, { message = it }, call)
}
