/*
 * Moshi maps a JSON location into a nullable position and timestamp.
 */
package net.fenvinex.android.network.data.agent.model

import java.util.Date

import com.squareup.moshi.Json

data class LocationDto(
    @Json(name = "position") val position: LatLngDto?,
    @Json(name = "time") val time: Date?,
)
