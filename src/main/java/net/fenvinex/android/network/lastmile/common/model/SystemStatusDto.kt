/*
 * System status for one service type: a McashSystemLevelStatusDto level plus a nullable
 * string-to-string detail map.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

data class SystemStatusDto(
    @Json(name = "level")
    val level: McashSystemLevelStatusDto?,

    @Json(name = "serviceType")
    val serviceType: SystemServiceTypeDto?,

    @Json(name = "detailMap")
    val detailMap: Map<String, String>?
)
