/*
 * Holds a region as three nullable strings that Moshi fills from the matching JSON keys.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable

data class OrderRegionDto(
    @Json(name = "externalId")
    val externalId: String?,

    @Json(name = "displayCode")
    val displayCode: String?,

    @Json(name = "name")
    val name: String?
) : Serializable
