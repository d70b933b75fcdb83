/*
 * Stores one avatar in the repository's DAO, keyed by the avatar's own id.
 */
package app.home.api

import com.talrira.home.backend.model.Avatar

class SaveAvatarLambda(
    private val repository: AvatarRepository,
    private val avatar: Avatar
) {
    suspend operator fun invoke() {
        repository.avatarDao.save(avatar.id, avatar)
    }
}
