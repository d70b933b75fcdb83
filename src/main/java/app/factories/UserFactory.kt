/*
 * Builds a UserViewModel from the user and localisation controllers for requests that match
 * ResourceLink.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.games.ResourceLink
import app.games.UserViewModel
import app.viewmodel.LocalisationController
import app.viewmodel.UserController

class UserFactory(
    val localisationController: LocalisationController,
    val userController: UserController
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // LocalisationFactory makes this same ResourceLink check, so either factory answers
        // requests for that type.
        if (modelClass.isAssignableFrom(ResourceLink::class.java)) {
            return UserViewModel(
                userController = userController,
                localisationController = localisationController
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
