package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

/**
 * A pick-up or delivery place of an order (its origin or dest).
 */
data class LocationDto(
    @Json(name = "address") val address: AddressDto,
    @Json(name = "companyName") val companyName: String?,
    @Json(name = "contact") val contact: ContactDto?,
    @Json(name = "departmentName") val departmentName: String?
)
