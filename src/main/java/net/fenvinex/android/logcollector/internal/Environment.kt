/*
 * Gathers the identity and state that each log record carries, and tracks whether the process is
 * in the foreground. Init fixes the device, global and session ids, then registers for process
 * lifecycle events. createLog snapshots these values together with the mutable user fields and an
 * increasing sequence number.
 */
package net.fenvinex.android.logcollector.internal

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.reflect.Field
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import net.fenvinex.android.logcollector.internal.model.AppState
import net.fenvinex.android.logcollector.internal.model.Dimension
import net.fenvinex.android.logcollector.internal.model.EnvironmentLog

@SuppressLint("HardwareIds")
class Environment(
        application: Application,
        serviceName: String,
        platform: String
) : LifecycleObserver {

    val serviceName: String
    val osVersion: String
    val deviceId: String
    val globalId: String
    val platform: String
    @Volatile
    var userId: String? = null
    @Volatile
    var customId: String? = null
    @Volatile
    var dimensions: List<Dimension> = emptyList()

    val application: Application
    /**
     * Opened on first use, which is in init at the latest when the global id is read.
     */
    private val preferencesLazy = lazy {
        application.getSharedPreferences(
                "net.fenvinex.android.logcollector.env_pref",
                Context.MODE_PRIVATE
        )
    }

    private val preferences: SharedPreferences
        get() = preferencesLazy.value

    private val sessionId: String
    /**
     * Starts at 0, so the first log gets seqNo 1; incrementAndGet keeps numbers unique across
     * threads.
     */
    private val sequenceCounter = AtomicLong(0)

    /**
     * Assumed foreground until the first ON_STOP arrives.
     */
    @Volatile
    private var appState = AppState.FOREGROUND

    init {
        this.serviceName = serviceName
        this.application = application

        // Uses ANDROID_ID first, then a stored id, and only then a new UUID that is saved for
        // later runs.
        deviceId = Settings.Secure.getString(
                application.contentResolver,
                Settings.Secure.ANDROID_ID
        ) ?: preferences.getString(
                "generated_device_id",
                null
        ) ?: generateUuid().also {
            // apply() writes in the background, and the new id is used right away either way.
            preferences.edit().putString("generated_device_id", it).apply()
        }
        // New for each Environment instance, unlike the persisted ids.
        sessionId = generateUuid()

        // Look up the codename of the running SDK level.
        var versionName = "UNKNOWN"
        // Matches constants by value, so a later field with the same value overwrites an earlier
        // match; with no match the name stays UNKNOWN.
        for (field: Field in Build.VERSION_CODES::class.java.fields) {
            try {
                if (field.getInt(Build.VERSION_CODES::class.java) == Build.VERSION.SDK_INT) {
                    versionName = field.name
                }
            } catch (e: IllegalAccessException) {
                android.util.Log.w("Environment", "failed to read ${field.name}", e)
            } catch (e: IllegalArgumentException) {
                // A field that is not an int (one a host such as Robolectric adds) is not a version code.
            }
        }
        osVersion = "Android $versionName"
        globalId = preferences.getString("global_id", null) ?: generateUuid().also {
            preferences.edit().putString("global_id", it).apply()
        }
        this.platform = platform

        // Adding an observer to the process lifecycle expects the main thread, so the constructor
        // has to run there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Each call uses up one sequence number; the volatile fields are read one by one, so a
     * concurrent update can show up in some fields and not in others.
     */
    fun createLog(eventName: String? = null): EnvironmentLog {
        return EnvironmentLog(
                version = 1,
                serviceName = serviceName,
                platform = platform,
                createdAt = Date().time,
                seqNo = sequenceCounter.incrementAndGet(),
                tid = eventName,
                os = osVersion,
                uid = userId,
                gid = globalId,
                sid = sessionId,
                deviceId = deviceId,
                state = appState,
                username = customId,
                dimension = dimensions
        )
    }

    fun generateUuid(): String = UUID.randomUUID().toString()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        appState = AppState.FOREGROUND
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        appState = AppState.BACKGROUND
    }
}
