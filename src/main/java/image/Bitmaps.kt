/*
 * Writes a bitmap to a file as PNG on the IO dispatcher; PNG ignores the quality 100.
 */
package image

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeBitmap(file: File, bitmap: Bitmap) = withContext(Dispatchers.IO) {
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
