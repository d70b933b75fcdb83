/*
 * Centralises ViewModelProvider.Factory creation by holding one UserController, AuthRepository,
 * LocalisationController, GamesRepository and AvatarRepository, and passing these same instances
 * into every factory it makes. Each getter builds a new factory on every call and never caches
 * one. Per-call arguments such as gameId or the login values therefore apply only to the factory
 * returned by that call.
 */
package app.factories

import androidx.lifecycle.ViewModelProvider
import app.home.api.AuthRepository
import app.home.api.AvatarRepository
import app.home.api.GamesRepository
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class FactoryProvider(
    val userController: UserController,
    val authRepository: AuthRepository,
    val localisationController: LocalisationController,
    val gamesRepository: GamesRepository,
    val avatarsRepository: AvatarRepository
) : ViewModelFactories {
    /**
     * The default factory is UserFactory, which creates a UserViewModel.
     */
    override fun getDefaultFactory(): ViewModelProvider.Factory {
        return UserFactory(localisationController, userController)
    }

    /**
     * Each gameId gets its own GameFactory, and every GameViewModel that factory creates is bound
     * to that id.
     */
    override fun getFactory(gameId: String): ViewModelProvider.Factory {
        return GameFactory(localisationController, gamesRepository, gameId)
    }

    /**
     * The four login values are copied into LoginFactory and reach RememberViewModel unchanged, so
     * they are fixed when the factory is made.
     */
    override fun getConfiguredFactory(
        rememberMe: Boolean,
        email: String,
        attempts: Int,
        verified: Boolean
    ): ViewModelProvider.Factory {
        return LoginFactory(
            authRepository,
            localisationController,
            userController,
            rememberMe,
            email,
            attempts,
            verified
        )
    }

    override fun getHomeFactory(): ViewModelProvider.Factory {
        return AuthFactory(
            authRepository,
            localisationController

        )
    }

    /**
     * Returns LocalisationUserFactory, which creates a HomeViewModel.
     */
    override fun getDetailFactory(): ViewModelProvider.Factory {
        return LocalisationUserFactory(
            localisationController,
            userController
        )
    }

    /**
     * Settings and edit both use AvatarsFactory and differ only in useDefaultAvatars: true here,
     * false in getEditFactory.
     */
    override fun getSettingsFactory(): ViewModelProvider.Factory {
        return AvatarsFactory(
            localisationController,
            avatarsRepository,
            userController,
            true
        )
    }

    override fun getLoginFactory(): ViewModelProvider.Factory {
        return AuthLoginFactory(
            authRepository,
            localisationController
        )
    }

    override fun getProfileFactory(): ViewModelProvider.Factory {
        return LocalisationFactory(
            localisationController = localisationController
        )
    }

    /**
     * Returns UserLocalisationFactory, which creates a ProfileViewModel.
     */
    override fun getSearchFactory(): ViewModelProvider.Factory {
        return UserLocalisationFactory(
            localisationController,
            userController
        )
    }

    override fun getListFactory(): ViewModelProvider.Factory {
        return AvatarsListFactory(
            localisationController,
            avatarsRepository,
            userController
        )
    }

    override fun getEditFactory(): ViewModelProvider.Factory {
        return AvatarsFactory(
            localisationController,
            avatarsRepository,
            userController,
            false
        )
    }

    /**
     * Returns GamesListFactory, whose create builds a LocalisationViewModel from all three
     * dependencies.
     */
    override fun getAccountFactory(): ViewModelProvider.Factory {
        return GamesListFactory(
            localisationController,
            userController,
            gamesRepository
        )
    }
}
