/*
 * Builds an AuthLoginViewModel from the held AuthRepository and LocalisationController for any
 * requested class, because create ignores modelClass and casts the result unchecked to T.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.api.AuthRepository
import app.state.AuthLoginViewModel
import app.viewmodel.LocalisationController

class AuthLoginFactory(
    val authRepository: AuthRepository,
    val localisationController: LocalisationController
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthLoginViewModel(authRepository, localisationController) as T
    }
}
