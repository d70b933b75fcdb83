/*
 * Backs the home menu with the active profile's name and avatar image, both read from a
 * ProfileState. ProfileState holds Compose state that two collectors update in the view model's
 * scope. One follows active profile changes. The other follows avatar repository events and
 * re-reads the current profile, so a replaced avatar file is decoded again. Key changes are
 * forwarded as HomeMenu routes.
 */
package app.games

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.HomeMenu
import app.event.KeyChange
import app.event.UiEvent
import app.home.api.GameViewModel
import app.viewmodel.LocalisationController
import app.viewmodel.UserController
import com.talrira.home.backend.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home menu: the profile's name and avatar, and the menus it opens by their key.
 */
class HomeViewModel(
    localisationController: LocalisationController,
    userController: UserController
) : BaseViewModel(localisationController), GameIconProvider {
    private val state = ProfileState(userController, viewModelScope)

    /**
     * Empty when no profile is active.
     */
    val name get() = state.profile?.name ?: ""

    override fun getImageSource(): GameViewModel.ResourceEntry? =
        state.profile?.let { GameViewModel.ResourceEntry(it.id, it.name, it.avatar) }

    override fun getBitmap(): Bitmap? = state.avatar

    override fun getPainter(): BitmapPainter? = state.avatar?.let { BitmapPainter(it.asImageBitmap()) }

    override fun submit(event: UiEvent) {
        // Every other event is ignored.
        if (event is KeyChange) sendEvent(HomeMenu(event.value))
    }
}

/**
 * The active profile and the image of its avatar, following the controller's changes.
 */
internal class ProfileState(private val userController: UserController, scope: CoroutineScope) {
    var profile by mutableStateOf(userController.profile)
        private set
    /**
     * Declared after profile, so the first image uses the profile read at construction.
     */
    var avatar by mutableStateOf(image(profile))
        private set

    init {
        scope.launch { userController.activeProfile.collect(::show) }
        scope.launch { userController.avatarRepository.getEvents().collect { show(userController.profile) } }
    }

    private fun show(profile: Profile?) {
        this.profile = profile
        avatar = image(profile)
    }

    private fun image(profile: Profile?): Bitmap? =
        profile?.let { runCatching { userController.avatarRepository.getAvatarFile(it.avatar) }.getOrNull() }
            ?.let { BitmapFactory.decodeFile(it.path) }
}
