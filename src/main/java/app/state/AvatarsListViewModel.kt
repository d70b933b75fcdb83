/*
 * Exposes the signed-in profile as a selectable list item, read from a ProfileState built on the
 * user controller and this model's scope; it handles no events. Missing profile values fall back
 * to empty text, and the item counts as selected only when the profile has a non-empty avatar.
 */
package app.state

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.UiEvent
import app.games.ProfileState
import app.home.api.AvatarRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

/**
 * The profile's current avatar with its name.
 */
class AvatarsListViewModel(
    localisationController: LocalisationController,
    avatarsRepository: AvatarRepository,
    userController: UserController
) : BaseViewModel(localisationController), SelectableItem {
    private val state = ProfileState(userController, viewModelScope)

    override fun isSelected() = !state.profile?.avatar.isNullOrEmpty()
    override fun getName() = state.profile?.name ?: ""
    override fun getLabel() = navState.text("avatars_current", getName())
    override fun getIcon(): Bitmap? = state.avatar
    override fun getSummary() = state.profile?.shortId ?: ""

    override fun submit(event: UiEvent) = Unit
}
