package net.fenvinex.android.network.lastmile.agent.model

import java.util.Date

import net.fenvinex.android.network.lastmile.common.model.AgentActivityStatsIntervalTypeDto

import q1.i.a.q

/**
 * Every field is nullable but has no default, so callers must pass each one, even as null.
 */
data class FindIntervalActivityChartReq(
    @q(name = "intervalType")
    val intervalType: AgentActivityStatsIntervalTypeDto?,
    @q(name = "intervalFrom")
    val intervalFrom: Date?,
    @q(name = "intervalTo")
    val intervalTo: Date?
)
