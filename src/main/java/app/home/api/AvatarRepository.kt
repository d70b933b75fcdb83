/*
 * Keeps a local list of avatars and their image files in step with the backend. On construction, a
 * coroutine on the repository's IO scope passes the DAO entries that survive SyncAvatarsLambda to
 * refresh. Refresh fetches the backend list, deletes stored avatars that are absent from it,
 * caches outdated images and saves each avatar. It then rebuilds avatarFiles and emits a change
 * signal. avatars() and getAvatarFile read only avatarFiles, so they return nothing until the
 * first refresh ends.
 */
package app.home.api

import app.flows.EventSource
import app.network.api.ApiResult
import app.network.api.AvatarApi
import com.talrira.home.backend.exceptions.FailedToCreateBitmapException
import com.talrira.home.backend.model.Avatar
import com.talrira.home.backend.model.Image
import dao.EntityDao
import exceptions.AvatarFileMissingException
import exceptions.AvatarNotInListException
import image.ImageFileManager
import image.ImageFileOps
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AvatarRepository(
    imageManager: ImageFileManager,
    private val avatarApi: AvatarApi,
    val avatarDao: EntityDao<Avatar>
) : BaseRepository(), EventSource {

    private val imageStore: ImageFileOps = imageManager
    /**
     * Keyed by avatar id and filled only at the end of refresh, from avatars whose image file was
     * found.
     */
    private val avatarFiles = mutableMapOf<String, AvatarData>()
    private val lock = Mutex()
    private val mutex = Mutex()

    /**
     * Has no replay, so a collector that subscribes after an emit misses that signal.
     */
    private val mutableChanges = MutableSharedFlow<Unit>()
    private val changes = mutableChanges.asSharedFlow()
    private val events = MutableSharedFlow<Unit>().asSharedFlow()

    init {
        getScope().launch {
            refresh(SyncAvatarsLambda(this@AvatarRepository)())
        }
    }

    /**
     * Brings the kept avatars in line with the backend's list, downloading each image that is
     * missing or outdated, then signals the change.
     */
    private suspend fun refresh(existingAvatarMap: MutableMap<String, Avatar>) {
        val result = execute { avatarApi.getAvatars() }
        if (result is ApiResult.Success) {
            // Runs first, so removed ids leave existingAvatarMap before the loop below and before
            // avatarFiles is built.
            removeStaleAvatars(this, existingAvatarMap, result.value)
            for (avatar in result.value) {
                if (imageStore.isOutdated(existingAvatarMap[avatar.id]?.image, avatar.image)) {
                    try {
                        cacheImage(avatar.image)
                    } catch (exception: FailedToCreateBitmapException) {
                        // Skips saving this avatar; any previously stored version stays in the
                        // map.
                        continue
                    }
                }
                SaveAvatarLambda(this, avatar)()
                existingAvatarMap[avatar.id] = avatar
            }
        }
        // On a failed fetch the map still holds the DAO entries, so files come from the last
        // stored state.
        for (avatar in existingAvatarMap.values) {
            imageStore.getImageFile(avatar.image)?.let { avatarFiles[avatar.id] = AvatarData(avatar, it) }
        }
        mutableChanges.emit(Unit)
    }

    fun avatars(): List<AvatarData> = avatarFiles.values.toList()

    /**
     * Throws AvatarNotInListException for unknown ids, and AvatarFileMissingException when the
     * listed path is not an existing regular file.
     */
    fun getAvatarFile(id: String): File {
        val data = avatarFiles[id]
        data?.let {
            if (!it.file.isFile || !it.file.exists()) {
                throw AvatarFileMissingException("Avatar in the list but the file is missing on the device: $id")
            }
        }
        return data?.file ?: throw AvatarNotInListException("Avatar is not in the avatar list: $id")
    }

    override fun getEvents(): SharedFlow<Unit> {
        return changes
    }

    suspend fun cacheImage(image: Image) {
        try {
            imageStore.saveImage(image)
        } catch (exception: AvatarFileMissingException) {
        }
    }

    data class AvatarData(
        val avatar: Avatar,
        val file: File,
    )

    companion object {
        @JvmStatic
        suspend fun removeStaleAvatars(
            repository: AvatarRepository,
            existingAvatarMap: MutableMap<String, Avatar>,
            syncedAvatars: List<Avatar>
        ) {
            // Ids are collected first and removed afterwards, because removing entries while
            // iterating the map can fail.
            val removedIds = mutableListOf<String>()
            for (entry in existingAvatarMap) {
                if (syncedAvatars.find { it.id == entry.value.id } == null) {
                    repository.avatarDao.delete(entry.value.id)
                    removedIds.add(entry.value.id)
                    repository.cacheImage(entry .value.image)
                }
            }
            removedIds.forEach {
                existingAvatarMap.remove(it)
            }
        }
    }
}
