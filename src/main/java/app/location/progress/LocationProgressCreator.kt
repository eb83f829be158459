package app.location.progress

import android.os.Handler
import android.os.Looper
import app.base.AppLog
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress
import util.ViewUtils

/**
 * LocationProgressCreator.kt
 * Attention::Background thread call this.
 */
class LocationProgressCreator(
    var lastProgress: LocationProgress?
) {
    /**
     * Keeps a rolling history across calls. It is only touched inside the synchronized
     * updateLocation.
     */
    private val creditCalculator =
        CreditCalculator()

    /**
     * Iterated on the main thread while holding this object's lock.
     */
    val listeners: MutableSet<(LocationProgress) -> Unit> =
        mutableSetOf()

    /**
     * Bound to the main looper, so listeners always run on the main thread whatever thread calls
     * updateLocation.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * @param location Lastly detected location.
     */
    @Synchronized
    fun updateLocation(location: DetectedLocation) {
        // 4-1. if a new location is the same as the last one, ignore this.
        //   * else if lastProgress is established...
        if (lastProgress?.location == location) {
            // Returning here also keeps the repeat out of the credit history.
            AppLog.verbose("LocationProgressCreator", "Location ignored: same object with previous")
            return
        }

        // 4-2. if old location, ignore this.
        //   * else if lastProgress is established...
        if (lastProgress?.location?.let { lastLocation ->
                lastLocation.detectedAt.after(
                    location.detectedAt
                )
            } == true) {
            // Only strictly earlier fixes are dropped. A fix with an equal timestamp goes on.
            AppLog.verbose("LocationProgressCreator", "Location ignored: old location")
            return
        }

        // 1. Get accuracy that current location is accurate in 80m.
        val accurate = location.horizontalAccuracyMeters?.let { it < 80.0f } ?: false

        // 2. Get credit of current location with accuracy and past locations.
        val creditResult = creditCalculator.calculateCredit(location, accurate)

        // 3. Get estimation target (Now, it is offered only by last progress.
        //    After five minutes got away, ignore it.)
        val estimationTarget = lastProgress
            ?.takeIf { location.detectedAt.time - it.location.detectedAt.time < (5 * 60 * 1000) }

        // A gap of 5 × 60 × 1000 = 300000 ms or more, or no previous progress, starts fresh from
        // the fix's own bearing and speed. Fixes with null accuracy count as inaccurate.
        val newProgress: LocationProgress = if (estimationTarget == null) {
            // 5-1. If fresh start... Just do creation work of new location immediately with current status.
            LocationProgress(
                // Currently detected location
                location,
                // Whether it is accurate or not
                accurate,
                // Current credit
                creditResult.credit,
                // Data after determining credit
                creditResult.determinants,
                // When first, set current as bearing
                location.bearing,
                // When first, set current as speed
                location.speed,
                // When first, set current as target
                location
            )
        } else {
            // 5-2. If distance got greater than 50m..
            if (getDistance(estimationTarget.estimationTarget, location) > 50
                && accurate
            ) {
                // Bearing and speed are measured from the old target, over the whole span since it
                // was set, not from the previous fix. Only accurate fixes can move the target.
                LocationProgress(
                    // Currently detected location
                    location,
                    // Whether it is accurate or not
                    accurate,
                    // Current credit
                    creditResult.credit,
                    // Data after determining credit
                    creditResult.determinants,
                    // If distance got greater than 50m, adjust bearing (with ORIGIN of estimation target)
                    ViewUtils.calculateBearing(
                        estimationTarget.estimationTarget.latLng,
                        location.latLng
                    ),
                    // If distance got greater than 50m, adjust speed with current
                    ViewUtils.calculateSpeed(estimationTarget.estimationTarget, location),
                    // If distance got greater than 50m, adjust target with current
                    location
                )
            } else { // 5-3. If distance got less than 50m..
                // The target stays put while fixes remain within 50 m or are inaccurate, so jitter
                // does not change bearing or speed. The target advances in steps of more than 50
                // m.
                LocationProgress(
                    // Currently detected location
                    location,
                    // Whether it is accurate or not
                    accurate,
                    // Current credit
                    creditResult.credit,
                    // Data after determining credit
                    creditResult.determinants,
                    // If distance got less than 50m, inherit last progress values' bearing
                    estimationTarget.estimatedBearing,
                    // If distance got less than 50m, inherit last progress values' speed
                    estimationTarget.estimatedSpeed,
                    // If distance got less than 50m, inherit last progress values' target
                    estimationTarget.estimationTarget
                )
            }
        }

        // 6. Replace last progress with created new one.
        lastProgress = newProgress

        // The lambda captures newProgress, so listeners get this exact value even if lastProgress
        // has changed by the time it runs.
        handler.post {
            // Callbacks run while holding the lock, so a concurrent updateLocation waits until
            // every listener returns.
            synchronized(this@LocationProgressCreator) {
                listeners.forEach { callback -> callback(newProgress) }
            }
        }
        AppLog.verbose("LocationProgressCreator", "Location progress updated: $newProgress")
    }

    /**
     * Haversine distance between two locations, in meters.
     */
    private fun getDistance(from: DetectedLocation, to: DetectedLocation): Double {
        val fromLatitude = from.latLng.latitude
        val fromLongitude = from.latLng.longitude
        val toLatitude = to.latLng.latitude
        val toLongitude = to.latLng.longitude
        val deltaLatitude = Math.toRadians(toLatitude - fromLatitude)
        val deltaLongitude = Math.toRadians(toLongitude - fromLongitude)
        val haversine = Math.pow(Math.sin(deltaLatitude / 2), 2.0) +
            Math.pow(Math.sin(deltaLongitude / 2), 2.0) *
            Math.cos(Math.toRadians(fromLatitude)) *
            Math.cos(Math.toRadians(toLatitude))
        // 6372.795477598 km: earth radius
        return Math.asin(Math.sqrt(haversine)) * 2 * 6372.795477598 * 1000
    }

    companion object
}
