package util

import android.os.Bundle
import app.network.client.ApiException
import java.io.IOException

/**
 * The app's shared helpers.
 */
object ViewUtils {
    /**
     * Two bundles are equal when both are null, or they hold the same keys with equal values
     * (nested bundles compared the same way).
     */
    @JvmStatic
    fun bundlesEqual(first: Bundle?, second: Bundle?): Boolean {
        if (first == null || second == null) return first === second
        if (first.keySet() != second.keySet()) return false
        return first.keySet().all { key ->
            val a = first.get(key)
            val b = second.get(key)
            if (a is Bundle && b is Bundle) bundlesEqual(a, b) else a == b
        }
    }

    /**
     * A failure to reach the server: an I/O error, or an ApiException of kind NETWORK.
     */
    @JvmStatic
    fun isNetworkError(throwable: Throwable): Boolean =
        throwable is IOException || (throwable is ApiException && throwable.kind == ApiException.ErrorKind.NETWORK)

    /**
     * The "android.resource://<package>/raw/<name>" Uri of a raw resource, as notification sounds
     * take it.
     */
    @JvmStatic
    fun getRawResourceUri(context: android.content.Context, @androidx.annotation.RawRes res: Int): android.net.Uri =
        android.net.Uri.parse("android.resource://${context.packageName}/raw/${context.resources.getResourceEntryName(res)}")
}
