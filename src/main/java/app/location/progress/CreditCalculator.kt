package app.location.progress

import app.base.AppLog
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgressCredit
import java.util.LinkedList
import java.util.Stack

/**
 * Credit Calculator.
 * It determines credit of current location. (Not `Credit`!)
 */
class CreditCalculator {
    /**
     * Past accepted fixes, oldest first. Only accurate fixes are added, and lines 79-81 cap the
     * list at 10.
     */
    val locations: LinkedList<DetectedLocation> =
        LinkedList()

    /**
     * Determines credit of current location.
     * Credit means, "How much you trust this for currently tracked location."
     *
     *
     * @param location Current location
     * @param accurate Is it accurate?
     * @return CreditResult which determined with current location
     */
    fun calculateCredit(location: DetectedLocation, accurate: Boolean): CreditResult {
        // 1. if not horizontal accurate enough, return invalid (means, ignore this!)
        if (!accurate) {
            // Returns before the fix is appended, so inaccurate fixes never enter the history or
            // count toward the 10 needed below.
            return CreditResult(LocationProgressCredit.INVALID)
        }

        // Snapshot taken before the current fix is appended, so the determinants are the previous
        // fixes only.
        val ignorableLocations = locations.toList()

        val credit: LocationProgressCredit

        // 2. if context is not enough to determine, return indeterminate
        if (locations.size < 10) {
            // Until 10 accurate fixes have been seen, no judgement is made. With fewer than 10,
            // the walk below could never reach 5 accepted.
            credit = LocationProgressCredit.INDETERMINATE
        } else {
            // 3. Which got enough context.
            var goodLocations = 0
            var lastSawLocation = location
            // * Iterate over Locations (Order descending by detectedAt)
            val iter = Stack<DetectedLocation>()
            // addAll pushes in list order, so pop returns the newest fix first and the walk goes
            // newest to oldest.
            iter.addAll(locations)
            while (!iter.empty()) {
                val l = iter.pop()

                val dt = Math.abs(l.detectedAt.time - lastSawLocation.detectedAt.time)
                        .toFloat() / 1000.0f // in second
                // Only read when dt is non-zero. Equal timestamps are judged by distance alone
                // below.
                val speed = getDistance(l, lastSawLocation) / dt

                if (dt == 0f) {
                    if (getDistance(l, lastSawLocation) < 50) {
                        ++goodLocations
                        lastSawLocation = l
                    }
                    continue
                }

                // A threshold of 80 m/s. For example, 400 m in 5 s gives 80 and is accepted, while
                // 500 m in 5 s gives 100 and is rejected. A rejected fix does not move the
                // reference, so the next fix is compared with the last accepted one.
                if (speed <= 80) {
                    ++goodLocations
                    lastSawLocation = l
                } else {
                    AppLog.info("CreditCalculator", "Not reachable: $speed")
                }
            }

            // Out of 10 history fixes, 5 or more accepted means CREDIBLE and 4 or fewer means
            // INCREDIBLE.
            credit = if (goodLocations < 5) {
                // 4. If most of locations are not acceptable, return incredible
                LocationProgressCredit.INCREDIBLE
            } else {
                // 5. If most of locations are acceptable, return credible
                LocationProgressCredit.CREDIBLE
            }
        }

        // Appended only after judging, so the current fix is never compared with itself.
        locations.addLast(location)
        if (locations.size > 10) {
            locations.removeFirst()
        }

        return CreditResult(credit, ignorableLocations)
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
