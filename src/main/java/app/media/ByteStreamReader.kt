/*
 * Reads an entire InputStream into memory and returns its bytes.
 */
package app.media

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

class ByteStreamReader(
    val context: Context,
    val bitmapLoader: ImageRotator
) {

    fun readBytes(stream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length: Int

        // Copies 1024-byte chunks until read returns -1, and leaves the stream open for the caller
        // to close.
        while (stream.read(buffer).also { length = it } != -1) {
            byteBuffer.write(buffer, 0, length)
        }

        return byteBuffer.toByteArray()
    }
}
