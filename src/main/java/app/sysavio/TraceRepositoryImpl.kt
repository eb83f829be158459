package app.sysavio

import agent.data.injection.AgentDataInfraService
import app.domain.SchedulerProvider
import app.domain.repository.TraceRepository
import io.reactivex.Completable
import net.fenvinex.android.network.data.agent.model.LatLngDto
import net.fenvinex.android.network.data.agent.model.LocationCreditDto
import net.fenvinex.android.network.data.agent.model.LocationDto
import net.fenvinex.android.network.data.agent.model.TraceReq
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgressCredit
import net.fenvinex.lastmile.riderplus.domain.model.Trace

class TraceRepositoryImpl(
    private val schedulerProvider: SchedulerProvider,
    private val agentDataInfraService: AgentDataInfraService
) : TraceRepository {

    /**
     * Sends one trace. The upload is subscribed on the io scheduler and completion is observed on
     * the main thread. The last two request fields are always sent as null.
     */
    override fun saveTrace(trace: Trace): Completable {
        return agentDataInfraService.postTraces(
            TraceReq(
                agentId = trace.agentExternalId,
                username = trace.username,
                deviceId = trace.deviceId,
                credit = when (trace.credit) {
                    // Used as an expression with no else branch, this when must cover every
                    // LocationProgressCredit value. A new value fails to compile until it is
                    // mapped here.
                    LocationProgressCredit.CREDIBLE -> LocationCreditDto.CREDIBLE
                    LocationProgressCredit.INCREDIBLE -> LocationCreditDto.INCREDIBLE
                    LocationProgressCredit.INDETERMINATE -> LocationCreditDto.INDETERMINATE
                    LocationProgressCredit.INVALID -> LocationCreditDto.INVALID
                },
                creditDeterminants = trace.creditDeterminants.map { determinant ->
                    LocationDto(
                            latLng = LatLngDto(
                                latitude = determinant.latLng.latitude,
                                longitude = determinant.latLng.longitude
                            ),
                            detectedAt = determinant.detectedAt
                    )
                },
                horizontalAccuracyMeters = trace.horizontalAccuracyMeters,
                lat = trace.lat,
                lng = trace.lng,
                timestamp = trace.timestamp,
                locationProvider = trace.locationProvider,
                charging = trace.charging,
                speed = trace.speed,
                estimatedSpeed = trace.estimatedSpeed,
                bearing = trace.bearing,
                estimatedBearing = trace.estimatedBearing,
                null,
                null
            )
        )
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.mainThread)
        .toRemoteCall()
    }
}
