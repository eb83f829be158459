/*
 * Decodes an image file and turns it upright by reading its EXIF orientation tag and rotating the
 * pixels to match.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

class ImageRotator {
    fun loadRotatedBitmap(filePath: String): Bitmap {
        val originalBitmap = BitmapFactory.decodeFile(filePath)
        ExifInterface(filePath).apply {
            // A missing tag reads as normal; mirrored orientations also fall to the else branch
            // and come back unrotated.
            return when (getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(originalBitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(originalBitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(originalBitmap, 270f)
                else -> originalBitmap
            }
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // The matrix turns the whole bitmap, so 90 or 270 degrees swaps its sides: 4000x3000
        // becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
