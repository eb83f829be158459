/*
 * Builds one Trace from a detected location and the session's rider identity, and uploads it
 * through TraceApi, bridging the Rx result into a coroutine. The agentExternalId and username are
 * read from the repository when invoke runs, so a trace is tagged with whoever is logged in at
 * upload time, not at detection time. All other arguments are copied one to one into the Trace,
 * with detectedAt becoming its timestamp.
 */
package app.log2

import app.repository.LoggedInUserRepository
import app.repository.TraceApi
import java.util.Date
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgressCredit
import net.fenvinex.lastmile.riderplus.domain.model.Trace

class LogUploader(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val logRepository: TraceApi
) {
    /**
     * Uploads one location trace of the logged-in rider (agent-data `POST data/agents/traces`) and
     * suspends until the server has taken it. Without a logged-in rider it throws
     * IllegalStateException and nothing is sent.
     */
    suspend operator fun invoke(
        deviceId: String,
        credit: LocationProgressCredit,
        creditDeterminants: List<DetectedLocation>,
        horizontalAccuracyMeters: Double?,
        lat: Double,
        lng: Double,
        detectedAt: Date,
        locationProvider: String?,
        charging: Boolean,
        speed: Double?,
        estimatedSpeed: Double?,
        bearing: Double?,
        estimatedBearing: Double?
    ) {
        // Checked before anything is built, so no request is made without a session; the lambda
        // only supplies the exception message.
        val loggedInUser = checkNotNull(loggedInUserRepository.loggedInUser) { "No logged-in user" }
        // await suspends until the Rx result finishes and rethrows its error, so a failed upload
        // reaches the caller as an exception instead of being lost.
        logRepository.saveTrace(
            Trace(
                agentExternalId = loggedInUser.agentExternalId,
                username = loggedInUser.username,
                deviceId = deviceId,
                credit = credit,
                creditDeterminants = creditDeterminants,
                horizontalAccuracyMeters = horizontalAccuracyMeters,
                lat = lat,
                lng = lng,
                timestamp = detectedAt,
                locationProvider = locationProvider,
                charging = charging,
                speed = speed,
                estimatedSpeed = estimatedSpeed,
                bearing = bearing,
                estimatedBearing = estimatedBearing
            )
        ).await()
    }
}
