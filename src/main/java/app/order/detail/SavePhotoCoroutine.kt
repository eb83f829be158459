/*
 * Saves the delivery photo to the gallery, then Base64-encodes it and submits it for the order
 * through executeAsync. The reducer stores the resulting Async in uploadDeliveryAsync. MvRx counts
 * both Success and Fail as complete, so the local file is deleted after either outcome.
 */
package app.order.detail

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.media.BitmapBase64Encoder
import app.media.ByteStreamReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SavePhotoCoroutine(
    private val owner: OnStateUploadLambda
) {
    suspend fun run() {
        owner.viewModel.executeAsync({
            // savePhotoToGallery catches its own exceptions, so a failed gallery copy still lets
            // the encode and upload go ahead.
            savePhotoToGallery(owner.viewModel.imageStore, owner.photoPath)

            val base64Byte = BitmapBase64Encoder(owner.viewModel.bitmapUtils, owner.photoPath).encode()

            val imageUseCase = owner.viewModel.uploadDeliveryPhotoUseCase
            imageUseCase.submitOrderImage(owner.orderId, base64Byte)
        }) { async ->
            if (async.complete) {
                // the local photo file is removed once the upload has completed
                File(owner.photoPath).delete()
            }
            // OnStateUploadLambda checks the stored Async for Loading before it starts another
            // upload.
            copy(uploadDeliveryAsync = async)
        }
    }

    /**
     * Loads the photo already rotated and inserts a new MediaStore image row. It writes a
     * quality-100 JPEG of the bitmap through a write-mode file descriptor. If insert or
     * openFileDescriptor returns null, it returns early with nothing written.
     */
    private fun savePhotoToGallery(bitmapUtils: ByteStreamReader, photoPath: String) {
        var fOut: OutputStream? = null
        var byteArrayInputStream: InputStream? = null
        var pfd: ParcelFileDescriptor? = null
        var contentValues: ContentValues? = null
        try {
            val rotatedBitmap = bitmapUtils.bitmapLoader.loadRotatedBitmap(photoPath)
            // The name is riderplus, then the date and time as yyyyMMdd_HHmmss, then .jpg, so two
            // photos saved within the same second get the same display name.
            val fileName = "riderplus" + SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date()) + ".jpg"

            val resolver = bitmapUtils.context.contentResolver
            contentValues = ContentValues()

            // Add the metadata
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")

            val imageMediaStoreUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return

            pfd = resolver.openFileDescriptor(imageMediaStoreUri, "w", null) ?: return
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The JPEG is built in memory first, then read back through readBytes and written to
            // the descriptor's stream.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            byteArrayInputStream = ByteArrayInputStream(byteArray)

            fOut = FileOutputStream(pfd.fileDescriptor)
            fOut.write(bitmapUtils.readBytes(byteArrayInputStream))

            resolver.update(imageMediaStoreUri, contentValues, null, null)
        } catch (e: Exception) {
            // failures while saving to the gallery are ignored
        } finally {
            fOut?.close()
            byteArrayInputStream?.close()
            pfd?.close()
            contentValues?.clear()
        }
    }
}
