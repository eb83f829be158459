package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.content.edit

/**
 * Device ID utility class.
 *
 * Provides device identification based on Android ID with fallback to generated ID.
 *
 * @property context Context used for settings and preferences
 * @param prefix Prefix for the prefixed device ID
 */
@SuppressLint("HardwareIds")
class DeviceId(private val context: Context, prefix: String) {

    private val prefs by lazy { context.getSharedPreferences("device_pref", Context.MODE_PRIVATE) }

    val deviceId: String by lazy {
        // Try to get Android ID first
        var id: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // If Android ID is not available, try to get stored generated ID
        if (id == null) id =
            prefs.getString(DEVICE_PREF_KEY, null)
        // The generated ID is persisted, so later instances reuse it while the Android ID stays
        // null.
        if (id == null) {
            // Generate a new ID if none exists
            id = buildString {
                append("unknown_")
                append(System.currentTimeMillis())
                append('_')
                // Gives 0..9999, making the ID "unknown_<millis>_<0..9999>".
                append((Math.random() * 10000).toInt())
            }
            prefs.edit { putString(DEVICE_PREF_KEY, id) }
        }
        id
    }

    /**
     * Built eagerly at construction, so creating a DeviceId always resolves deviceId, reading
     * settings and possibly preferences. The result is prefix, '_', then the ID.
     */
    val prefixedId = buildString {
        append(prefix)
        append('_')
        append(deviceId)
    }

    companion object {
        private const val DEVICE_PREF_KEY = "generated_device_id"
    }
}
