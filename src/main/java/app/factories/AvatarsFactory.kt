/*
 * Gives ViewModelProvider an AvatarsViewModel built from the localisation controller, the avatar
 * repository, the user controller and a default-avatars flag, and turns down other requests.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.AvatarsViewModel
import app.games.GameList
import app.home.api.AvatarRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class AvatarsFactory(
    val localisationController: LocalisationController,
    val avatarsRepository: AvatarRepository,
    val userController: UserController,
    val useDefaultAvatars: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes only when modelClass is GameList itself or one of its supertypes. FactoryProvider
        // sets useDefaultAvatars to true for settings and false for editing, and the flag reaches
        // the model unchanged.
        if (modelClass.isAssignableFrom(GameList::class.java)) {
            return AvatarsViewModel(
                localisationController,
                avatarsRepository,
                userController,
                useDefaultAvatars
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
