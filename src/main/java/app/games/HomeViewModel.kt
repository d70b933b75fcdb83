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
import kotlinx.coroutines.launch

/**
 * The home menu: the profile's name and avatar, and the menus it opens by their key.
 */
class HomeViewModel(
    localisationController: LocalisationController,
    private val userController: UserController
) : BaseViewModel(localisationController), GameIconProvider {
    private var profile by mutableStateOf(userController.profile)

    init {
        viewModelScope.launch { userController.activeProfile.collect { profile = it } }
        viewModelScope.launch { userController.avatarRepository.getEvents().collect { profile = userController.profile?.copy() } }
    }

    val name get() = profile?.name ?: ""

    override fun getImageSource(): GameViewModel.ResourceEntry? =
        profile?.let { GameViewModel.ResourceEntry(it.id, it.name, it.avatar) }

    override fun getBitmap(): Bitmap? = profile?.let { avatarBitmap(userController, it) }

    override fun getPainter(): BitmapPainter? = getBitmap()?.let { BitmapPainter(it.asImageBitmap()) }

    override fun submit(event: UiEvent) {
        if (event is KeyChange) sendEvent(HomeMenu(event.value))
    }
}

/**
 * The image of the profile's avatar, where its file is kept.
 */
internal fun avatarBitmap(userController: UserController, profile: Profile): Bitmap? =
    runCatching { userController.avatarRepository.getAvatarFile(profile.avatar) }.getOrNull()
        ?.let { BitmapFactory.decodeFile(it.path) }
