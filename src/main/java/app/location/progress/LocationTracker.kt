/*
 * Wraps the fused location provider client. A Priority is turned into a LocationRequest, each
 * result delivered to locationCallback is converted to a DetectedLocation and handed to the
 * LocationProgressCreator, and requestState records whether updates are active so that cancel
 * removes them only once.
 */
package app.location.progress

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.LatLng
import java.util.Date

/**
 * LocationTracker.kt
 *
 * Wrapping Google Play Service's FusedLocationProviderClient for convenient request and access.
 * @param context Context
 * @param locationProgressCreator LocationProgressCreator instance to handle incoming location info and create progress instance
 */
@SuppressLint("MissingPermission")
class LocationTracker(
    val context: Context,
    private val locationProgressCreator: LocationProgressCreator
) {
    /**
     * Intervals are in milliseconds: FASTEST asks for a fix every 3 s but accepts one as often as
     * every 1 s. All three use high accuracy and differ only in timing.
     */
    enum class Priority(val quality: Int, val interval: Long, val fastestInterval: Long) {
        FASTEST(LocationRequest.PRIORITY_HIGH_ACCURACY, 3000, 1000),
        NORMAL(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000, 5000),
        SLOWEST(LocationRequest.PRIORITY_HIGH_ACCURACY, 20000, 5000),
        ;

        /**
         * A new request is built on each call, and every priority waits for an accurate location.
         */
        fun toLocationRequest() = LocationRequest().apply {
            isWaitForAccurateLocation = true
            priority = this@Priority.quality
            setInterval(this@Priority.interval)
            fastestInterval = this@Priority.fastestInterval
        }
    }

    sealed class RequestState {
        object Idle : RequestState()
        /**
         * Keeps the priority so callers can tell which cadence is active.
         */
        data class Requesting(val requestType: Priority) : RequestState()
    }

    class PermissionRequiredException : Exception("Permission required")

    var requestState: RequestState = RequestState.Idle

    /**
     * Lazy, so the client is created on first use rather than at construction.
     */
    val locationClient by lazy { LocationServices.getFusedLocationProviderClient(context) }
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the last location in the result is forwarded; any earlier ones in the same
            // batch are dropped.
            val l = result.lastLocation
            locationProgressCreator.updateLocation(
                DetectedLocation(
                    latLng = LatLng(l.latitude, l.longitude),
                    detectedAt = Date(result.lastLocation.time),
                    horizontalAccuracyMeters = result.lastLocation.accuracy,
                    bearing = result.lastLocation.bearing,
                    speed = result.lastLocation.speed,
                    verticalAccuracyMetersPerSecond = result.lastLocation.verticalAccuracyMeters,
                    bearingAccuracyDegrees = result.lastLocation.bearingAccuracyDegrees,
                    provider = result.lastLocation.provider
                )
            )
        }
    }

    /**
     * Stops the location updates requested by PersistentService and returns to Idle; nothing
     * happens while already idle.
     */
    fun cancel() {
        // Because Idle is a singleton object, a second cancel finds Idle and skips
        // removeLocationUpdates.
        if (requestState != RequestState.Idle) {
            requestState = RequestState.Idle
            locationClient.removeLocationUpdates(locationCallback)
        }
    }

    companion object
}
