/*
 * Logger that sends each tagged message both to logcat, through verboseCheck, and to the
 * Crashlytics log as one formatted line. Exceptions are recorded as non-fatal reports. The
 * Crashlytics user identity follows the signed-in user: event sets a user-specific id and name
 * keys, and flush returns to the anonymous, device-only identity that init sets.
 */
package app.media

import android.util.Log
import app.base.AndroidLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree(private val deviceId: String, verbose: Boolean) : AndroidLogger(verbose) {
    /**
     * Collection is switched on at construction, so reports are sent even before any event call
     * supplies a user.
     */
    init {
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
            setUserId("anonymous_deviceId:${deviceId}")
        }
    }

    override fun info(tag: String, message: String?, throwable: Throwable?) {
        verboseCheck(tag, message, throwable) { t, m ->
            Log.d(t, m)
        }
        FirebaseCrashlytics.getInstance().log(formatMessage(tag, message, throwable))
    }

    override fun debug(tag: String, message: String?, throwable: Throwable?) {
        verboseCheck(tag, message, throwable) { t, m ->
            Log.w(t, m)
        }
        FirebaseCrashlytics.getInstance().log(formatMessage(tag, message, throwable))
    }

    override fun exception(throwable: Throwable) {
        // Unlike the other logging methods, this one writes to logcat without going through
        // verboseCheck.
        Log.e("CrashlyticsTree", "exception", throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun warn(tag: String, message: String?, throwable: Throwable?) {
        verboseCheck(tag, message, throwable) { t, m ->
            Log.i(t, m)
        }
        FirebaseCrashlytics.getInstance().log(formatMessage(tag, message, throwable))
    }

    override fun error(tag: String, message: String?, throwable: Throwable?) {
        verboseCheck(tag, message, throwable) { t, m ->
            Log.e(t, m)
        }
        FirebaseCrashlytics.getInstance().log(formatMessage(tag, message, throwable))
    }

    override fun flush() {
        FirebaseCrashlytics.getInstance().apply {
            setUserId("anonymous_deviceId:${deviceId}")
            setCustomKey("userName", "")
            setCustomKey("userDisplayName", "")
        }
    }

    override fun event(userId: Long, name: String?, displayName: String?) {
        FirebaseCrashlytics.getInstance().apply {
            // For userId 42 and deviceId abc the id becomes userId:42_deviceId:abc; a null name or
            // display name is stored as an empty string.
            setUserId("userId:${userId}_deviceId:${deviceId}")
            setCustomKey("userName", name.orEmpty())
            setCustomKey("userDisplayName", displayName.orEmpty())
        }
    }

    private fun formatMessage(tag: String, message: String?, throwable: Throwable?): String {
        val errString = Log.getStackTraceString(throwable)
        return "[${tag}] msg = ${message}, throwable = ${errString}"
    }
}
