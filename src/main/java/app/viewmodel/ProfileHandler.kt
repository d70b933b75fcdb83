/*
 * Profile callback that starts a ProfileSaver in a coroutine on the controller's scope and returns
 * before the save finishes.
 */
package app.viewmodel

import com.talrira.home.backend.model.Profile
import kotlinx.coroutines.launch

class ProfileHandler(private val repository: UserController) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        repository.scope.launch {
            ProfileSaver(repository, profile).save()
        }
    }
}
