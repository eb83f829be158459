/*
 * Serializable place with required latitude and longitude and an optional PlaceLevelDto level,
 * mapped from JSON by Moshi.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable

data class AbundantOrderPlaceDto(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "level") val level: PlaceLevelDto?
) : Serializable
