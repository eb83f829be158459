/*
 * Holds one scheduled span as two nullable Dates, so either end of the interval can be missing.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class AgentWorkScheduleIntervalDto(
        @Json(name = "scheduledFrom") val scheduledFrom: Date?,
        @Json(name = "scheduledTo") val scheduledTo: Date?
): Serializable
