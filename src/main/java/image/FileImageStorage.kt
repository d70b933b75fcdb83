/*
 * Keeps images in a named subfolder of the app's private "images" directory. saveBitmap downloads
 * a URI into ImageCache, decodes it, checks the filename and writes the bitmap into that folder.
 * downloadImage copies an existing cached file there instead. Every filename passes through
 * resolveInDirectory before any file is returned or written.
 */
package image

import android.content.Context
import cache.ImageCache
import com.talrira.home.backend.exceptions.FailedToCreateBitmapException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

// Used for mapping File locations to images
class FileImageStorage(appContext: Context, directoryName: String) : ImageStorage {
    private val cache = ImageCache(appContext)
    private val directory: File

    init {
        val topDirectory = appContext.getDir("images", Context.MODE_PRIVATE)
        directory = File(topDirectory, directoryName)
        if (!directory.exists()) {
            directory.mkdir()
        }
    }

    override fun findFile(filename: String): File? {
        val file = resolveInDirectory(filename) ?: return null
        return if (file.exists()) file else null
    }

    private fun resolveInDirectory(filename: String): File? {
        val base = directory.canonicalFile
        val target = File(base, filename).canonicalFile
        // Canonical paths stop names from escaping the folder: "a/../b.png" resolves inside and is
        // accepted, while "../b.png", "" or "." resolve outside or to the folder itself and give
        // null.
        return if (target.path.startsWith(base.path + File.separator)) File(directory, filename) else null
    }

    override suspend fun saveBitmap(uri: String, filename: String) {
        coroutineScope {
            // A download or decode failure and an invalid filename both surface as
            // FailedToCreateBitmapException, and nothing is written in either case.
            val bitmap = coroutineScope { loadBitmap(uri) } ?: throw FailedToCreateBitmapException(
                "Failed to create bitmap, uri: $uri, filename: $filename"
            )

            val file = resolveInDirectory(filename) ?: throw FailedToCreateBitmapException(
                "Invalid filename for bitmap, uri: $uri, filename: $filename"
            )
            coroutineScope { writeBitmap(file, bitmap) }
        }

    }

    /**
     * Downloads the image at uri into the cache and decodes it; null where it can't be had.
     */
    private suspend fun loadBitmap(uri: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val cached = cache.file(uri.substringAfterLast('/'))
            URL(uri).openStream().use { input -> cached.outputStream().use { input.copyTo(it) } }
            BitmapFactory.decodeFile(cached.path)
        } catch (e: IOException) {
            // Only IOException becomes null here; decodeFile also yields null for data it can't
            // decode.
            null
        }
    }

    /**
     * Puts the cached download of filename into this storage's folder.
     */
    private fun downloadFile(filename: String) {
        val file = resolveInDirectory(filename) ?: return
        // Does nothing when the filename is rejected or nothing is cached, and replaces any
        // existing copy.
        cache.file(filename).takeIf { it.exists() }?.copyTo(file, overwrite = true)
    }

    override suspend fun downloadImage(filename: String) {
        coroutineScope {
            downloadFile(filename)
        }
    }
}
