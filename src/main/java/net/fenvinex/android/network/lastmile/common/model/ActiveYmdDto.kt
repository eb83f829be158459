/*
 * Groups per-month day lists under one year, each entry being an ActiveMonthDayDto; the list is
 * nullable.
 */
package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ActiveYmdDto(
    @Json(name = "year") val year: Int,
    @Json(name = "monthDays") val monthDays: List<ActiveMonthDayDto>?
) : Serializable
