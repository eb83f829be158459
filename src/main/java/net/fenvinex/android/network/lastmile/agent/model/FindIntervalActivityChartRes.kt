/*
 * Turns a JSON body of agent activity chart totals into a plain result object through Moshi. Moshi
 * first reads the body into Raw, whose @Json names match the wire keys. Adapter.fromJson then
 * copies every stat field across and drops the success and error envelope fields. Callers receive
 * either the result or a RemoteErrorException.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.AgentActivityStatsDto
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

/**
 * Every field is nullable, so a body missing any key still parses, and callers must handle null
 * totals and a null stats list.
 */
data class FindIntervalActivityChartRes(
    val agentActivityStatsList: List<AgentActivityStatsDto>?,
    val totalActiveDates: Int?,
    val totalDeliveredOrderCount: Int?,
    val totalPickupOverdueOrderCount: Int?,
    val avgAssignedToPickupMinutes: Int?,
    val avgPickupToDeliveredMinutes: Int?,
    val avgOriginToDestDistance: Float?,
    val totalOriginToDestDistance: Float?,
    val totalPickupRequestFulfilledCount: Int?,
    val totalPickupTimeFulfilledCount: Int?,
    val totalDeliveredTimeFulfilledCount: Int?,
) {
    /**
     * error and success default to null, so bodies that omit the envelope keys still decode, and
     * the stat names mirror the result class for a one-to-one copy.
     */
    data class Raw(
        @Json(name = "agentActivityStatsList") val agentActivityStatsList: List<AgentActivityStatsDto>?,
        @Json(name = "totalActiveDates") val totalActiveDates: Int?,
        @Json(name = "totalDeliveredOrderCount") val totalDeliveredOrderCount: Int?,
        @Json(name = "totalPickupOverdueOrderCount") val totalPickupOverdueOrderCount: Int?,
        @Json(name = "avgAssignedToPickupMinutes") val avgAssignedToPickupMinutes: Int?,
        @Json(name = "avgPickupToDeliveredMinutes") val avgPickupToDeliveredMinutes: Int?,
        @Json(name = "avgOriginToDestDistance") val avgOriginToDestDistance: Float?,
        @Json(name = "totalOriginToDestDistance") val totalOriginToDestDistance: Float?,
        @Json(name = "totalPickupRequestFulfilledCount") val totalPickupRequestFulfilledCount: Int?,
        @Json(name = "totalPickupTimeFulfilledCount") val totalPickupTimeFulfilledCount: Int?,
        @Json(name = "totalDeliveredTimeFulfilledCount") val totalDeliveredTimeFulfilledCount: Int?,
        @Json(name = "error") val error: ErrorDto? = null,
        @Json(name = "success") val success: Boolean? = null,
    )

    class Adapter {
        // Unwraps the raw response; a failed call carrying an error is rethrown.
        @FromJson
        fun fromJson(raw: Raw): FindIntervalActivityChartRes =
            if (raw.success == true || raw.error == null) {
                // Reached when success is true, or when no error object came back, even if success
                // is false or absent; success=false with no error still yields a result, possibly
                // all null.
                FindIntervalActivityChartRes(
                    agentActivityStatsList = raw.agentActivityStatsList,
                    totalActiveDates = raw.totalActiveDates,
                    totalDeliveredOrderCount = raw.totalDeliveredOrderCount,
                    totalPickupOverdueOrderCount = raw.totalPickupOverdueOrderCount,
                    avgAssignedToPickupMinutes = raw.avgAssignedToPickupMinutes,
                    avgPickupToDeliveredMinutes = raw.avgPickupToDeliveredMinutes,
                    avgOriginToDestDistance = raw.avgOriginToDestDistance,
                    totalPickupRequestFulfilledCount = raw.totalPickupRequestFulfilledCount,
                    totalPickupTimeFulfilledCount = raw.totalPickupTimeFulfilledCount,
                    totalDeliveredTimeFulfilledCount = raw.totalDeliveredTimeFulfilledCount,
                    totalOriginToDestDistance = raw.totalOriginToDestDistance,
                )
            } else {
                // Only reached when success is not true and error is non-null, such as
                // success=false with an error object, which is passed to the exception.
                throw RemoteErrorException(raw.error)
            }
    }
}
