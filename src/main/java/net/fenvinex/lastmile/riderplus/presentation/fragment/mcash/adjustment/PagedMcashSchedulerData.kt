/*
 * Copies a domain PagedEntries page of schedulers into a presentation data class that keeps its
 * items, page number, page size and end-of-list flag.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment

import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries

data class PagedMcashSchedulerData(val entries: List<McashScheduler>, val page: Int, val pageSize: Int, val endOfList: Boolean)

/**
 * One loaded page of adjustment schedulers (its items only).
 */
fun PagedEntries<McashScheduler>.toPagedData(): PagedMcashSchedulerData =
    PagedMcashSchedulerData(items, page, pageSize, endOfList)
