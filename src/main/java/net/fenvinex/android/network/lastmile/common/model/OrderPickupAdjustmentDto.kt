/*
 * Holds one pickup adjustment that Moshi fills from the JSON keys named in each annotation; every
 * field is nullable.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class OrderPickupAdjustmentDto(
    @Json(name = "requestedPickupAt")
    val requestedPickupAt: Date?,

    @Json(name = "createdAt")
    val createdAt: Date?,

    @Json(name = "applicantType")
    val applicantType: PickupAdjustmentApplicantTypeDto?
) : Serializable
