package app.state

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.UiEvent
import app.games.avatarBitmap
import app.home.api.AvatarRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import kotlinx.coroutines.launch

/**
 * The profile's current avatar with its name.
 */
class AvatarsListViewModel(
    localisationController: LocalisationController,
    private val avatarsRepository: AvatarRepository,
    private val userController: UserController
) : BaseViewModel(localisationController), SelectableItem {
    private var profile by mutableStateOf(userController.profile)

    init {
        viewModelScope.launch { userController.activeProfile.collect { profile = it } }
        viewModelScope.launch { avatarsRepository.getEvents().collect { profile = userController.profile?.copy() } }
    }

    override fun isSelected() = !profile?.avatar.isNullOrEmpty()
    override fun getName() = profile?.name ?: ""
    override fun getLabel() = navState.text("avatars_current", getName())
    override fun getIcon(): Bitmap? = profile?.let { avatarBitmap(userController, it) }
    override fun getSummary() = profile?.shortId ?: ""

    override fun submit(event: UiEvent) = Unit
}
