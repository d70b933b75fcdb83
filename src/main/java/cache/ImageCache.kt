package cache

import android.content.Context
import java.io.File

/**
 * Image files fetched by name, kept in the app's cache folder.
 */
class ImageCache(context: Context) {
    val directory = File(context.cacheDir, "images").apply { mkdirs() }

    fun file(filename: String) = File(directory, File(filename).name)
}
