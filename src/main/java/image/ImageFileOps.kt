/*
 * Contract for locating, saving and fetching image files and for judging whether a local copy is
 * stale.
 */
package image

import com.talrira.home.backend.model.Image
import java.io.File
import java.text.ParseException

interface ImageFileOps {
    fun getImageFile(image: Image): File?
    suspend fun saveImage(image: Image)
    suspend fun fetchImage(image: Image)

    @Throws(ParseException::class)
    fun isOutdated(dbImage: Image?, backendImage: Image?): Boolean
}
