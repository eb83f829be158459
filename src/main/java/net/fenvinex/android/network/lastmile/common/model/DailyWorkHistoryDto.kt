package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import q1.i.a.q

/**
 * presentType carries the annotation name "present"; renaming the property leaves that name
 * unchanged.
 */
data class DailyWorkHistoryDto(
    @q(name = "workDate") val workDate: Date?,
    @q(name = "present") val presentType: PresentTypeDto?,
    @q(name = "workHours") val workHours: List<WorkHourDto>?
) : Serializable
