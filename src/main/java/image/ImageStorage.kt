/*
 * Looks up, saves and downloads image files by filename; findFile may return null.
 */
package image

import java.io.File

interface ImageStorage {
    fun findFile(filename: String): File?
    suspend fun saveBitmap(uri: String, filename: String)
    suspend fun downloadImage(filename: String)
}
