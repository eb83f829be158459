/*
 * Request body carrying an optional date range for schedule lookups.
 */
package net.fenvinex.android.network.lastmile.agent.model

import java.util.Date

import com.squareup.moshi.Json

data class FindMySchedulesReq(
    @Json(name = "dateFrom")
    val dateFrom: Date?,

    @Json(name = "dateTo")
    val dateTo: Date?
)
