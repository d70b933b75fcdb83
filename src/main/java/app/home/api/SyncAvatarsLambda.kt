package app.home.api

class SyncAvatarsLambda(
    private val repository: AvatarRepository
) {
    // Keeps entries whose stored avatar matches its key and deletes all others
    suspend operator fun invoke() =
        repository.avatarDao.filterEntries { id, ava ->
            if(ava != null && id == ava.id) {
                true
            } else {
                // Null avatars and ones stored under another id are deleted here.
                repository.avatarDao.delete(id)
                false
            }
        }
}
