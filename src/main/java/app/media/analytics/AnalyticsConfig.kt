package app.media.analytics

import android.app.Application
import app.analytics.Navigator
import app.base.DeviceId
import okhttp3.OkHttpClient

/**
 * Groups the application, HTTP client and device id source that the trackers take.
 */
class AnalyticsConfig(
    val application: Application,
    val okHttpClient: OkHttpClient,
    val deviceIdProvider: DeviceId
) {
    /**
     * Registers the trackers that every page view, event and meta log goes to.
     */
    fun initialize() {
        Navigator.collectors.add(FirebaseAnalyticsTracker(application, deviceIdProvider))
        Navigator.collectors.add(LogAnalyticsTracker())
        Navigator.collectors.add(LogCollectorAnalyticsTracker(application, okHttpClient))
    }
}
