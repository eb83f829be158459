/*
 * Holds an agent's activity totals and averages for one reporting interval, read from JSON by
 * Moshi through the @Json key names and made Serializable for Java serialization. Renaming a
 * property leaves its JSON key unchanged, because the annotation fixes the key.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

/**
 * Counts and average minutes are Int, distances are Float, and only the two interval Dates are
 * nullable, so callers must handle a missing bound.
 */
data class AgentActivityStatsDto(
        @Json(name = "activeDateCount") val activeDateCount: Int,
        @Json(name = "deliveredOrderCount") val deliveredOrderCount: Int,
        @Json(name = "pickupOverdueOrderCount") val pickupOverdueOrderCount: Int,
        @Json(name = "avgAssignedToPickupMinutes") val avgAssignedToPickupMinutes: Int,
        @Json(name = "avgPickupToDeliveredMinutes") val avgPickupToDeliveredMinutes: Int,
        @Json(name = "avgOriginToDestDistance") val avgOriginToDestDistance: Float,
        @Json(name = "totalOriginToDestDistance") val totalOriginToDestDistance: Float,
        @Json(name = "pickupRequestFulfilledCount") val pickupRequestFulfilledCount: Int,
        @Json(name = "pickupTimeFulfilledCount") val pickupTimeFulfilledCount: Int,
        @Json(name = "deliveredTimeFulfilledCount") val deliveredTimeFulfilledCount: Int,
        @Json(name = "intervalFrom") val intervalFrom: Date?,
        @Json(name = "intervalTo") val intervalTo: Date?
): Serializable
