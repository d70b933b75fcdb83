/*
 * Stores a profile in the repository, then passes it to the controller's updateProfile; if storing
 * throws, the update is skipped.
 */
package app.viewmodel

import com.talrira.home.backend.model.Profile

class ProfileSaver(
    private val repository: UserController,
    private val profile: Profile
) {
    suspend fun save() {
        repository.profileRepository.store(profile)
        repository.updateProfile(profile)
    }
}
