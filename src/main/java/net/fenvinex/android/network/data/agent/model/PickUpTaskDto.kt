/*
 * Moshi maps a pick-up task's JSON into this class; every property is nullable, so missing keys
 * decode to null rather than failing.
 */
package net.fenvinex.android.network.data.agent.model

import java.util.Date

import com.squareup.moshi.Json

data class PickUpTaskDto(
    @Json(name = "id") val id: String?,
    @Json(name = "latLng") val latLng: LatLngDto?,
    @Json(name = "address") val address: AddressDto?,
    @Json(name = "requestedPickUpAt") val requestedPickUpAt: Date?,
    @Json(name = "pickUpAvailableAt") val pickUpAvailableAt: Date?,
    @Json(name = "pickedUpAt") val pickedUpAt: Date?,
)
