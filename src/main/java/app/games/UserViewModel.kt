/*
 * Drives the account settings menu by turning each UI event into a user controller call, a state
 * change or a route. Controller calls run through act, which sets loading around them and turns an
 * exception into the error message. Sign out and deactivation are gated by the home config's UI
 * flags. Deactivation only goes ahead when the typed confirmation equals the account's e-mail.
 */
package app.games

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.HomeMenu
import app.event.KeyChange
import app.event.NullHomeMenu
import app.event.UiEvent
import app.network.HomeConfigHolder
import app.screen.SoundManager
import app.viewmodel.AccountNoOp
import app.viewmodel.CrashReporter
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import kotlinx.coroutines.launch

/**
 * The settings menu: the account's newsletter switch, sign out, and deactivation, which a dialog
 * confirms with the account's e-mail typed in.
 */
class UserViewModel(
    private val userController: UserController,
    localisationController: LocalisationController
) : BaseViewModel(localisationController), ResourceLink {
    var newsletterAllowed by mutableStateOf(userController.account?.newsletterAllowed ?: false)
        private set
    var dialogOpen by mutableStateOf(false)
        private set
    var confirmation by mutableStateOf("")
        private set
    var message by mutableStateOf<String?>(null)
        private set
    /**
     * Read on each access, so a changed config takes effect without rebuilding the view model.
     */
    val canSignOut get() = !HomeConfigHolder.config.uiConfig.disableLogOut
    val canDeactivate get() = !HomeConfigHolder.config.uiConfig.disableAccountDeleteRequest

    override fun getType() = ResourceType.ACCOUNT
    override fun getLabel() = userController.account?.email ?: ""
    override fun getIconName() = "account"
    override fun getDisplayName() = navState.text("settings_title")
    override fun getSortKey() = userController.account?.id ?: ""

    override fun submit(event: UiEvent) {
        when (event) {
            is UiEvent.FormEvent.NewsletterSubscriptionChanged -> act {
                userController.updateNewsletter(event.enabled)
                // Set only after the update returns, so if it throws, the switch keeps its old
                // value.
                newsletterAllowed = event.enabled
            }
            UiEvent.FormEvent.SignOutPressed -> if (canSignOut) act {
                // Errors handed to the callback show their own message rather than the localised
                // one.
                userController.logout(AccountNoOp, { message = it.message })
            }
            UiEvent.FormEvent.DeactivatePressed -> if (canDeactivate) {
                SoundManager.playSound(SoundManager.SoundType.DialogOpen)
                dialogOpen = true
            }
            is UiEvent.FormEvent.DeactivateInputValueChanged -> confirmation = event.value
            // The confirmation is compared exactly, case and spaces included, with the account's
            // e-mail. A mismatch leaves the dialog open and does nothing.
            UiEvent.FormEvent.DeactivateConfirmed -> if (confirmation == getLabel()) act {
                dialogOpen = false
                userController.deactivate(AccountNoOp, { message = it.message })
            }
            UiEvent.FormEvent.DialogDismissed -> dialogOpen = false
            UiEvent.FormEvent.BackPressed -> sendEvent(NullHomeMenu())
            is KeyChange -> sendEvent(HomeMenu(event.value))
            else -> {}
        }
    }

    /**
     * setLoading(false) comes after the catch, so loading clears whether block succeeds or throws.
     */
    private fun act(block: suspend () -> Unit) {
        viewModelScope.launch {
            setLoading(true)
            try {
                block()
            } catch (e: Exception) {
                CrashReporter(e)
                message = navState.text("error")
            }
            setLoading(false)
        }
    }
}
