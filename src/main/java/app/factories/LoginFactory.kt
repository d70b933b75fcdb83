/*
 * Carries login settings (remember-me flag, email, attempt count, verified flag), plus the auth
 * repository and both controllers, into a new RememberViewModel.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.api.AuthRepository
import app.state.ExpandableState
import app.state.RememberViewModel
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class LoginFactory(
    val authRepository: AuthRepository,
    val localisationController: LocalisationController,
    val userController: UserController,
    val rememberMe: Boolean,
    val email: String,
    val attempts: Int,
    val verified: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds only for ExpandableState or a supertype of it. The stored values are passed in
        // constructor order, so the model sees them exactly as they were when the factory was
        // made.
        if (modelClass.isAssignableFrom(ExpandableState::class.java)) {
            return RememberViewModel(
                authRepository,
                localisationController,
                userController,
                rememberMe,
                email,
                attempts,
                verified
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
