/*
 * Request body for a paged, filtered search of mcash entries, which Moshi serializes under the
 * keys given in each @Json annotation.
 */
package net.fenvinex.android.network.lastmile.agent.model

import java.util.Date

import net.fenvinex.android.network.lastmile.common.model.McashEntryStatusDto
import net.fenvinex.android.network.lastmile.common.model.McashEntryTypeDto
import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.android.network.lastmile.common.model.McashSortByDto

import com.squareup.moshi.Json

/**
 * The first three fields have no default, so every caller must pass them, even as null; paging,
 * sorting and the other filter sets default to null.
 */
data class FindMcashEntriesReq(
    @Json(name = "allMainCategories")
    val allMainCategories: Set<McashMainCategoryDto>?,

    @Json(name = "startDate")
    val startDate: Date?,

    @Json(name = "endDate")
    val endDate: Date?,

    @Json(name = "sortBy")
    val sortBy: McashSortByDto? = null,

    @Json(name = "page")
    val page: Int? = null,

    @Json(name = "size")
    val size: Int? = null,

    @Json(name = "entryTypes")
    val entryTypes: Set<McashEntryTypeDto>? = null,

    @Json(name = "statuses")
    val statues: Set<McashEntryStatusDto>? = null,

    @Json(name = "mainCategories")
    val mainCategories: Set<McashMainCategoryDto>? = null,
)
