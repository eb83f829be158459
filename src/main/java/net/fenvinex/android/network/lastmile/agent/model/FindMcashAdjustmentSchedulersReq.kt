/*
 * Describes a filtered, paged query for mcash adjustment schedulers, mapped to JSON by Moshi, with
 * a sort order, status and category sets, and page and size.
 */
package net.fenvinex.android.network.lastmile.agent.model

import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.android.network.lastmile.common.model.McashSchedulerStatusDto
import net.fenvinex.android.network.lastmile.common.model.McashSortByDto

import com.squareup.moshi.Json

/**
 * Only statuses and allMainCategories lack defaults, so callers must supply both, even if null.
 */
data class FindMcashAdjustmentSchedulersReq(
    @Json(name = "sortBy")
    val sortBy: McashSortByDto? = null,
    @Json(name = "statuses")
    val statuses: Set<McashSchedulerStatusDto>?,
    @Json(name = "mainCategories")
    val mainCategories: Set<McashMainCategoryDto>? = null,
    @Json(name = "allMainCategories")
    val allMainCategories: Set<McashMainCategoryDto>?,
    @Json(name = "page")
    val page: Int? = null,
    @Json(name = "size")
    val size: Int? = null
)
