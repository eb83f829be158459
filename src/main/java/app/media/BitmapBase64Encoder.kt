/*
 * Turns an image file into a Base64 JPEG string. It loads the image upright through ImageRotator,
 * caps its longer side at 1024 pixels and recycles every bitmap it creates once the bytes are
 * encoded.
 */
package app.media

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

class BitmapBase64Encoder(
    private val bitmapUtils: ImageRotator,
    private val path: String
) {

    fun encode(): String {
        val original = bitmapUtils.loadRotatedBitmap(path)

        val maxSize = 1024
        val width = original.width
        val height = original.height
        val aspect = width.toFloat() / height

        // Shrink the longer side to maxSize while keeping the aspect ratio
        val resized = if (aspect >= 1 && width > maxSize) {
            // A 3000x2000 image has aspect 1.5, so it becomes 1024 by round(682.67) = 683. A
            // square image over the limit also takes this branch.
            val resizeHeight = (maxSize / aspect).roundToInt()
            original.resize(maxSize, resizeHeight)
        } else if (aspect <= 1 && height > maxSize) {
            // A 1500x3000 image has aspect 0.5 and becomes 512 by 1024.
            val resizeWeight = (maxSize * aspect).roundToInt()
            original.resize(resizeWeight, maxSize)
        } else {
            original
        }

        return ByteArrayOutputStream()
            .also { resized.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            .let { it.toByteArray().toBase64String() }
            .also {
                if (original !== resized) resized.recycle()
                original.recycle()
            }
    }

    private fun Bitmap.resize(width: Int, height: Int) = Bitmap.createScaledBitmap(this, width, height, false)

    private fun ByteArray.toBase64String(): String = Base64.encodeToString(this, Base64.DEFAULT)
}
