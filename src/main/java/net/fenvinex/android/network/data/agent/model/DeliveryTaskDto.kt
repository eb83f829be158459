/*
 * Pairs an optional coordinate with an optional AddressDto for one delivery task.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

data class DeliveryTaskDto(@Json(name = "latLng") val latLng: LatLngDto?,
                           @Json(name = "address") val address: AddressDto?)
