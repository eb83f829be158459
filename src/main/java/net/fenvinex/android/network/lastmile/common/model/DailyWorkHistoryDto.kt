/*
 * One day's work record: its date, the value of the JSON key "present" read into presentType, and
 * that day's work hours.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class DailyWorkHistoryDto(
    @Json(name = "workDate") val workDate: Date?,
    @Json(name = "present") val presentType: PresentTypeDto?,
    @Json(name = "workHours") val workHours: List<WorkHourDto>?
) : Serializable
