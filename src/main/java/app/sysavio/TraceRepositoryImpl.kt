/*
 * Uploads a single location trace. saveTrace copies a domain Trace field by field into a TraceReq
 * and posts it through the agent data TraceApi. It returns a Completable that runs on
 * schedulerProvider.primarySource() and signals on schedulerProvider.mainThread, and that
 * Completable is finally passed through ViewUtils.toRemoteCall.
 */
package app.sysavio

import agent.data.injection.TraceApi as AgentDataInfraService
import app.kis.di.DataSourcePair
import app.repository.TraceApi
import io.reactivex.Completable
import net.fenvinex.android.network.data.agent.model.LatLngDto
import net.fenvinex.android.network.data.agent.model.LocationCreditDto
import net.fenvinex.android.network.data.agent.model.LocationDto
import net.fenvinex.android.network.data.agent.model.TraceReq
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgressCredit
import net.fenvinex.lastmile.riderplus.domain.model.Trace
import util.ViewUtils

class TraceRepositoryImpl(
    private val schedulerProvider: DataSourcePair,
    private val agentDataInfraService: AgentDataInfraService
) : TraceApi {

    /**
     * Each credit determinant becomes a LocationDto holding its coordinates, split into lat and
     * lng, and its detection time, in the same order; an empty list sends an empty one. The two
     * trailing arguments are passed null by position.
     */
    override fun saveTrace(trace: Trace): Completable {
        return agentDataInfraService.postTraces(
            TraceReq(
                agentExternalId = trace.agentExternalId,
                username = trace.username,
                deviceId = trace.deviceId,
                locationCredit = when (trace.credit) {
                    // The when is used as an expression, so it must cover every
                    // LocationProgressCredit constant. Adding a constant without a matching
                    // LocationCreditDto branch stops compilation instead of sending a wrong value.
                    LocationProgressCredit.CREDIBLE -> LocationCreditDto.CREDIBLE
                    LocationProgressCredit.INCREDIBLE -> LocationCreditDto.INCREDIBLE
                    LocationProgressCredit.INDETERMINATE -> LocationCreditDto.INDETERMINATE
                    LocationProgressCredit.INVALID -> LocationCreditDto.INVALID
                },
                locationCreditDeterminants = trace.creditDeterminants.map { determinant ->
                    LocationDto(
                            position = LatLngDto(
                                lat = determinant.latLng.latitude,
                                lng = determinant.latLng.longitude
                            ),
                            time = determinant.detectedAt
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
        .subscribeOn(schedulerProvider.primarySource())
        .observeOn(schedulerProvider.mainThread)
        .let { ViewUtils.toRemoteCall(it) }
    }
}
