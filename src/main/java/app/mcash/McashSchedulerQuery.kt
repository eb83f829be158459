/*
 * Fetches one page of M-cash schedulers, filtered by status and category and sorted, with all
 * query options packed into SchedulerQueryParams.
 */
package app.mcash

import app.repository.McashApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashEntrySortType
import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import net.fenvinex.lastmile.riderplus.domain.model.McashSchedulerStatus
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries

class McashSchedulerQuery(private val mcashRepository: McashApi) {
    /**
     * Positional order here is sort, status, category, page, size; page and size are both Int, so
     * swapping them would compile and fetch the wrong page.
     */
    suspend fun getPagedSchedulers(params: SchedulerQueryParams): PagedEntries<McashScheduler> {
        // McashApi is a Java interface: positional arguments (sort, statuses, categories, page, limit).
        return mcashRepository.listMcashSchedulers(
            params.sortType,
            params.status,
            params.categoryFilter,
            params.page,
            params.size
        ).await()
    }

    /**
     * Defaults give every status and category, newest first, page 0 of 20 items; there is no date
     * range, and the next page is page 1 with the same size.
     */
    data class SchedulerQueryParams(
        val sortType: McashEntrySortType = McashEntrySortType.NEWEST_FIRST,
        val status: Set<McashSchedulerStatus> = McashSchedulerStatus.ALL,
        val categoryFilter: Set<McashEntryCategory> = McashEntryCategory.ALL,
        val page: Int = 0,
        val size: Int = 20
    )
}
