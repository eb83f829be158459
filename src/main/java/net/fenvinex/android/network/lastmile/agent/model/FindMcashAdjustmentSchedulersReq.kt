package net.fenvinex.android.network.lastmile.agent.model

import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.android.network.lastmile.common.model.McashSchedulerStatusDto
import net.fenvinex.android.network.lastmile.common.model.McashSortByDto

import q1.i.a.q

/**
 * statuses and allMainCategories have no default and must always be passed; the other four default
 * to null when omitted.
 */
data class FindMcashAdjustmentSchedulersReq(
    @q(name = "sortBy")
    val sortBy: McashSortByDto? = null,
    @q(name = "statuses")
    val statuses: Set<McashSchedulerStatusDto>?,
    @q(name = "mainCategories")
    val mainCategories: Set<McashMainCategoryDto>? = null,
    @q(name = "allMainCategories")
    val allMainCategories: Set<McashMainCategoryDto>?,
    @q(name = "page")
    val page: Int? = null,
    @q(name = "size")
    val size: Int? = null
)
