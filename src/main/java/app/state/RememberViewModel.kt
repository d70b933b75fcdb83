/*
 * Drives the verification-code step after login or register. Six single-character slots sit in a
 * snapshot list that the UI edits by index. Submit, or a pasted six-digit code, triggers verify,
 * which posts the joined code with the address. Success hands the response to
 * UserController.signedIn and finishes; failure raises attempts and shows the count. Retry clears
 * the slots and calls login again for the same address.
 */
package app.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.NullHomeMenu
import app.event.OnboardingEvent
import app.event.Screen
import app.event.ScreenEvent
import app.event.UiEvent
import app.home.api.AuthRepository
import app.network.HomeConfigHolder
import app.network.api.ApiResult
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import kotlinx.coroutines.launch

/**
 * The verification code of a login or register, typed digit by digit or pasted from the
 * clipboard; a wrong code counts in attempts, a right one signs the account in.
 */
class RememberViewModel(
    private val authRepository: AuthRepository,
    localisationController: LocalisationController,
    private val userController: UserController,
    private val rememberMe: Boolean,
    private val email: String,
    attempts: Int,
    verified: Boolean
) : BaseViewModel(localisationController), ExpandableState {
    /**
     * Starts as six empty strings, and the list size never changes, so writes by index never grow
     * it.
     */
    private val digits = mutableStateListOf(*Array(CODE_LENGTH) { "" })
    var attempts by mutableStateOf(attempts)
        private set
    private var verified by mutableStateOf(verified)
    private var errorMessage by mutableStateOf<String?>(null)

    override fun isExpanded() = verified
    override fun getItems(): SnapshotStateList<String> = digits
    override fun getLabel() = navState.text("code_title", email)
    override fun getHint() = email
    override fun getMessage() = errorMessage
    override fun isChecked() = rememberMe

    override fun submit(event: UiEvent) {
        when (event) {
            is OnboardingEvent.FocusEvent.OnInputChange ->
                if (event.index in 0 until CODE_LENGTH) digits[event.index] = event.value.take(1)
            is ScreenEvent.ClipboardChange -> event.clipboardData.trim().takeIf { it.matches(CODE) }?.let { code ->
                code.forEachIndexed { index, digit -> digits[index] = digit.toString() }
                verify()
            }
            OnboardingEvent.OnSubmitPressed -> verify()
            OnboardingEvent.OnRetryPressed -> viewModelScope.launch {
                digits.indices.forEach { digits[it] = "" }
                errorMessage = if (authRepository.login(email) is ApiResult.Success) null else navState.text("error")
            }
            OnboardingEvent.OnContinuePressed -> if (verified) finish()
            OnboardingEvent.OnCancelPressed -> sendEvent(NullHomeMenu())
            else -> {}
        }
    }

    private fun verify() {
        val code = digits.joinToString("")
        // Skips a second verify once verified, and any code with a blank slot, since a blank joins
        // to fewer than six characters.
        if (verified || !code.matches(CODE)) return
        viewModelScope.launch {
            setLoading(true)
            when (val result = authRepository.verify(email, code)) {
                is ApiResult.Success -> {
                    userController.signedIn(result.value)
                    verified = true
                    errorMessage = null
                    finish()
                }
                is ApiResult.Failure -> {
                    // Example: from 2 attempts a wrong code makes 3, and the message carries "3".
                    attempts++
                    errorMessage = navState.text("wrong_code", attempts.toString())
                }
            }
            setLoading(false)
        }
    }

    private fun finish() {
        // The config decides whether authentication closes the home or returns to the default
        // screen.
        val closing = HomeConfigHolder.config.uiConfig.closeFSHomeAfterAuthentication
        sendEvent(if (closing) Screen(LocalisationListViewModel.CLOSE) else Screen())
    }

    private companion object {
        const val CODE_LENGTH = 6
        val CODE = Regex("^\\d{$CODE_LENGTH}$")
    }
}
