/*
 * Lists the repository's avatars for selection and stores the chosen one on the profile. items is
 * Compose state that is rebuilt from the repository and the profile whenever the repository emits
 * an event and after each selection. The header, footer and emptiness all read from it.
 */
package app.games

import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.AvatarEvent
import app.event.NullHomeMenu
import app.event.UiEvent
import app.home.api.AvatarRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import kotlinx.coroutines.launch

/**
 * The avatar choice: every kept avatar, the profile's marked; with useDefaultAvatars a profile
 * without one has the first marked.
 */
class AvatarsViewModel(
    localisationController: LocalisationController,
    private val avatarsRepository: AvatarRepository,
    private val userController: UserController,
    private val useDefaultAvatars: Boolean
) : BaseViewModel(localisationController), GameList {
    /**
     * Built at construction so the list shows before the first repository event arrives.
     */
    override var items by mutableStateOf(listItems())
        private set

    init {
        viewModelScope.launch { avatarsRepository.getEvents().collect { items = listItems() } }
    }

    override val header get() = navState.text("avatars_title")
    override val footer: String? get() = if (isEmpty) navState.text("avatars_empty") else null
    override val tag get() = "avatars"
    override val isEmpty get() = items.isEmpty()

    private fun listItems(): List<ListItem> {
        val avatars = avatarsRepository.avatars()
        // The profile's non-empty avatar wins. Only with useDefaultAvatars does an unset avatar
        // fall back to the first avatar's id; otherwise nothing is marked.
        val chosen = userController.profile?.avatar?.takeIf { it.isNotEmpty() }
            ?: avatars.firstOrNull()?.avatar?.id?.takeIf { useDefaultAvatars }
        return avatars.map {
            // Each icon is decoded from its kept file, and a file that can't be decoded gives a
            // null icon.
            ListItem(it.avatar.id, it.avatar.id, BitmapFactory.decodeFile(it.file.path), it.avatar.id == chosen)
        }
    }

    override fun submit(event: UiEvent) {
        when (event) {
            is AvatarEvent.AvatarSelected -> viewModelScope.launch {
                setLoading(true)
                // A failed choice is swallowed: the list is still rebuilt, loading is cleared and
                // the menu closes.
                runCatching { userController.chooseAvatar(event.id) }
                items = listItems()
                setLoading(false)
                sendEvent(NullHomeMenu())
            }
            AvatarEvent.AvatarDismissed -> sendEvent(NullHomeMenu())
            else -> {}
        }
    }
}
