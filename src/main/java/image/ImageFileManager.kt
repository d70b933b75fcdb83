/*
 * Adapts a FileImageStorage to ImageFileOps by passing each Image's uri and filename through to
 * it. isOutdated decides whether a stored image must be refreshed. It checks the backend uri, then
 * whether the local file exists, and then compares the updatedAt timestamps.
 */
package image

import android.util.Log
import com.talrira.home.backend.model.Image
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ImageFileManager(imageHandler: FileImageStorage) : ImageFileOps {
    private val storage: ImageStorage = imageHandler

    override fun getImageFile(image: Image): File? {
        return storage.findFile(image.filename)
    }

    override suspend fun saveImage(image: Image) {
        storage.saveBitmap(image.uri, image.filename)
    }

    override suspend fun fetchImage(image: Image) {
        storage.downloadImage(image.filename)
    }

    @Throws(ParseException::class)
    override fun isOutdated(dbImage: Image?, backendImage: Image?): Boolean {
        // If either image is null, control falls through to return true.
        dbImage?.let { db ->
            backendImage?.let { backend ->
                if (backend.uri.isEmpty()) {
                    // A backend image without a uri is never treated as outdated.
                    return false
                }
                // If file does not exist it is outdated (not present)
                storage.findFile(db.filename) ?: return true

                // 'Z' is matched as a literal character and the default time zone is used, but
                // both dates are parsed the same way, so comparing them stays consistent.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                var dbImageDate: Date?
                try {
                    dbImageDate = dateFormat.parse(db.updatedAt)
                } catch (e: Exception) {
                    Log.d("EXCEPTION", e.toString())
                    dbImageDate = dateFormat.parse(db.updatedAt)
                }

                // An unparseable backend date throws ParseException to the caller.
                val backendImageDate = dateFormat.parse(backend.updatedAt)
                if (dbImageDate != null && backendImageDate != null) {
                    // Backend stored image later -> Outdated
                    return dbImageDate < backendImageDate
                }
            }
        }
        return true
    }
}
