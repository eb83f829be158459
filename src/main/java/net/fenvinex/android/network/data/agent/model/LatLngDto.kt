/*
 * Holds a latitude and longitude as non-nullable doubles, mapped by Moshi.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

data class LatLngDto(@Json(name = "lat") val lat: Double,
                    @Json(name = "lng") val lng: Double)
