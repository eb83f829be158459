/*
 * Carries an agent's identity, partner, current position and mcash balance for Moshi JSON mapping.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

/**
 * The JSON key currentLatLng maps to location, and mcashBalance is a non-nullable Long.
 */
data class AgentDto(
    @Json(name = "id") val id: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "currentLatLng") val location: LatLngDto?,
    @Json(name = "partnerId") val partnerId: String?,
    @Json(name = "mcashBalance") val mcashBalance: Long
)
