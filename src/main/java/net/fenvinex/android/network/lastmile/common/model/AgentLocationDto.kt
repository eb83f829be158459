/*
 * Holds one agent position as latitude and longitude, the nullable time it was collected, and an
 * expired flag, all mapped from same-named JSON keys.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class AgentLocationDto(
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "collectedAt") val collectedAt: Date?,
        @Json(name = "expired") val expired: Boolean
): Serializable
