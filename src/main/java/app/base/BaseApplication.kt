/*
 * Application base that initializes Firebase, turns on debugging aids and installs the
 * process-wide analytics tracker. Subclasses must set strictModeEnabled and stethoEnabled before
 * calling super.onCreate, because the flags are read there. The dagger.android super.onCreate
 * injects deviceIdProvider, which the tracker then needs.
 */
package app.base

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.StrictMode
import android.webkit.WebView
import com.facebook.stetho.Stetho

abstract class BaseApplication : dagger.android.support.DaggerApplication() {

    companion object

    @javax.inject.Inject
    lateinit var deviceIdProvider: DeviceId

    @JvmField
    var strictModeEnabled: Boolean = false

    @JvmField
    var stethoEnabled: Boolean = false

    override fun onCreate() {
        super.onCreate()
        com.google.firebase.FirebaseApp.initializeApp(this)
        // Web contents debugging is enabled only when the app is built debuggable.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            try {
                WebView.setWebContentsDebuggingEnabled(true)
            } catch (e: PackageManager.NameNotFoundException) {
                AppLog.warn("CoreApplication", "Failed to set web contents debugging enabled", e)
            }
        }
        if (stethoEnabled) {
            Stetho.initializeWithDefaults(this)
        }
        if (strictModeEnabled) {
            // The thread policy only logs disk, network and custom slow calls; it never kills the
            // process.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .detectCustomSlowCalls()
                    .penaltyLog()
                    .build()
            )
        }
        val deviceId = deviceIdProvider.deviceId
        // Analytics may only be set up once per process
        synchronized(Analytics) {
            if (Analytics.tracker != null) {
                throw IllegalArgumentException("Analytics already initialized!")
            }
            // The composite starts with only the Firebase tracker, which is tied to this device's
            // id.
            Analytics.tracker = Analytics.CompositeTracker(Analytics.FirebaseTracker(this, deviceId))
        }
    }

}
