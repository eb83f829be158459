/*
 * A coordinate pair Moshi reads from JSON latitude and longitude fields as doubles.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class LatLngDto(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
