/*
 * Builds an AuthViewModel from the held AuthRepository and LocalisationController. create never
 * reads modelClass, so every request gets that model, cast unchecked to T.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.api.AuthRepository
import app.state.AuthViewModel
import app.viewmodel.LocalisationController

class AuthFactory(val authRepository: AuthRepository,
                  val localisationController: LocalisationController
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AuthViewModel(authRepository, localisationController) as T
    }
}
