package app.media.analytics

import android.app.Application
import app.base.DeviceId
import okhttp3.OkHttpClient

/**
 * Groups the application, HTTP client and device id source that the trackers take.
 */
class AnalyticsConfig(
    val application: Application,
    val okHttpClient: OkHttpClient,
    val deviceIdProvider: DeviceId
)
