package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import net.fenvinex.lastmile.riderplus.domain.model.McashEntry
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries

/**
 * One page of entries for the from-to range; page and pageSize locate it.
 */
data class PagedMcashEntryData constructor(
    val from: Date,
    val to: Date,
    val entries: List<McashEntry>,
    val page: Int,
    val pageSize: Int,
    val endOfList: Boolean
)

/**
 * One loaded page of entries for the [from]-[to] range, appended to the entries already shown
 * ([previous]; empty for a first page).
 */
fun PagedEntries<McashEntry>.toPagedData(from: Date, to: Date, previous: List<McashEntry>): PagedMcashEntryData =
    PagedMcashEntryData(from, to, previous + items, page, pageSize, endOfList)
