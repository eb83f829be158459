/*
 * Pairs an interval type with start and end dates under Moshi JSON names; all are nullable without
 * defaults, so each must be passed.
 */
package net.fenvinex.android.network.lastmile.agent.model

import java.util.Date

import net.fenvinex.android.network.lastmile.common.model.AgentActivityStatsIntervalTypeDto

import com.squareup.moshi.Json

data class FindIntervalActivityChartReq(
    @Json(name = "intervalType")
    val intervalType: AgentActivityStatsIntervalTypeDto?,
    @Json(name = "intervalFrom")
    val intervalFrom: Date?,
    @Json(name = "intervalTo")
    val intervalTo: Date?
)
