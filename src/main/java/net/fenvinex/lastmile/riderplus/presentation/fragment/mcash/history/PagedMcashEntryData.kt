package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import net.fenvinex.lastmile.riderplus.domain.model.McashEntry
import java.util.Date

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
