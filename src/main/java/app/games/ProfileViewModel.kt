/*
 * Holds the edited profile name and saves it through the user controller. The name starts as the
 * profile's name, or empty, and follows each input change. Saving trims the name and closes the
 * menu on success; a failure is reported and shown as the localised error message.
 */
package app.games

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.NullHomeMenu
import app.event.UiEvent
import app.viewmodel.CrashReporter
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import com.talrira.home.backend.model.GameData
import kotlinx.coroutines.launch

/**
 * The rename menu: the profile's name, edited and saved.
 */
class ProfileViewModel(
    localisationController: LocalisationController,
    private val userController: UserController
) : BaseViewModel(localisationController), GameDataSource {
    private var name by mutableStateOf(userController.profile?.name ?: "")
    var message by mutableStateOf<String?>(null)
        private set

    override fun getTitle() = navState.text("rename_title")
    override fun getKey() = name
    override fun getCoverUrl() = userController.profile?.avatar ?: ""
    override fun getGames(): List<GameData> = userController.localGames

    override fun submit(event: UiEvent) {
        when (event) {
            is UiEvent.FormEvent.NameInputValueChanged -> name = event.value
            // A blank name, such as three spaces, starts no save at all.
            UiEvent.FormEvent.SavePressed -> if (name.isNotBlank()) viewModelScope.launch {
                setLoading(true)
                try {
                    userController.rename(name.trim())
                    sendEvent(NullHomeMenu())
                } catch (e: Exception) {
                    // On failure the menu stays open so the save can be retried, and loading is
                    // cleared either way.
                    CrashReporter(e)
                    message = navState.text("error")
                }
                setLoading(false)
            }
            UiEvent.FormEvent.BackPressed -> sendEvent(NullHomeMenu())
            else -> {}
        }
    }
}
