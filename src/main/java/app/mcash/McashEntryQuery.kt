/*
 * Queries M-cash entries for a date range through McashApi, taking filters, paging and sort order
 * as one EntryQueryParams value and suspending on the Rx result.
 */
package app.mcash

import app.repository.McashApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.McashEntry
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashEntrySortType
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryStatus
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries
import java.util.Date

class McashEntryQuery(private val mcashRepository: McashApi) {
    /**
     * Arguments go by position, and from/to as well as page/pageSize share a type, so swapping
     * either pair would still compile but query the wrong range or page.
     */
    suspend fun findEntries(params: EntryQueryParams): PagedEntries<McashEntry> {
        // McashApi is a Java interface: positional arguments (from, to, categories, statuses, page, limit, sort).
        return mcashRepository.listMcashEntries(
            params.from,
            params.to,
            params.categories,
            params.status,
            params.page,
            params.pageSize,
            params.sortType
        ).await()
    }

    /**
     * Only from and to are required; the defaults ask for every category and status, newest first,
     * page 0 with pageSize Int.MAX_VALUE, so a default query requests the whole range as one page.
     */
    data class EntryQueryParams(
        val from: Date,
        val to: Date,
        val categories: Set<McashEntryCategory> = McashEntryCategory.ALL,
        val status: Set<McashEntryStatus> = McashEntryStatus.ALL,
        val page: Int = 0,
        val pageSize: Int = Int.MAX_VALUE,
        val sortType: McashEntrySortType = McashEntrySortType.NEWEST_FIRST
    )
}
