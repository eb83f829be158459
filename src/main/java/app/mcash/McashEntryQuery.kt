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
    suspend fun findEntries(params: Params): PagedEntries<McashEntry> {
        return mcashRepository.listMcashEntries(
            start = params.from,
            end = params.to,
            counterparty = params.categories,
            status = params.status,
            page = params.page,
            size = params.size,
            sortType = params.sortType
        ).await()
    }

    data class Params(
        val from: Date,
        val to: Date,
        val categories: Set<McashEntryCategory> = McashEntryCategory.ALL,
        val status: Set<McashEntryStatus> = McashEntryStatus.ALL,
        val page: Int = 0,
        val size: Int = Int.MAX_VALUE,
        val sortType: McashEntrySortType = McashEntrySortType.NEWEST_FIRST
    )
}
