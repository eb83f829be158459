/*
 * Turns one page of entry DTOs from the server into domain entries, keeping the list order. The
 * repository builds one mapper per request with the page and size it asked for. Those two values
 * are echoed into the result rather than read from the response, which supplies only the entries
 * and the hasNext flag.
 */
package app.sysavio

import net.fenvinex.android.network.lastmile.agent.model.FindMcashEntriesRes
import net.fenvinex.android.network.lastmile.common.model.McashEntryTypeDto
import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.lastmile.riderplus.domain.model.McashEntry
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryStatus
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryType
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries
import io.reactivex.functions.Function
class McashEntriesPageMapper(
    private val page: Int, private val size: Int
) : Function<FindMcashEntriesRes, PagedEntries<McashEntry>> {
    /**
     * Every !! here throws a NullPointerException when that DTO field is null. Inside an RxJava
     * map this becomes an error on the Single, so one incomplete entry fails the whole page rather
     * than being dropped.
     */
    override fun apply(res: FindMcashEntriesRes): PagedEntries<McashEntry> {
        // The last argument negates hasNext, so it is true exactly when the server reports no
        // further page. Amounts go through Double and are truncated toward zero, so 1234.56
        // becomes 1234 and -7.9 becomes -7, while a null withholdingTax stays null.
        return PagedEntries(
            res.entries.map { entryDto ->
                McashEntry(
                    id = entryDto.id!!,
                    category = when (entryDto.mainCategory!!) {
                        // These when expressions have no else, so a constant added to a DTO enum
                        // stops compilation until it gets a branch here.
                        McashMainCategoryDto.DELIVERY_FEE -> McashEntryCategory.DELIVERY_FEE
                        McashMainCategoryDto.MCASH_TRANSACTION -> McashEntryCategory.MCASH_TRANSACTION
                        McashMainCategoryDto.CLIENT_CHARGE -> McashEntryCategory.CLIENT_CHARGE
                        McashMainCategoryDto.LEASE -> McashEntryCategory.LEASE
                        McashMainCategoryDto.RENTAL -> McashEntryCategory.RENTAL
                        McashMainCategoryDto.STATION_FEE -> McashEntryCategory.STATION_FEE
                        McashMainCategoryDto.COMPENSATION_FOR_DAMAGES -> McashEntryCategory.COMPENSATION_FOR_DAMAGES
                        McashMainCategoryDto.FINE -> McashEntryCategory.FINE
                        McashMainCategoryDto.POST_ADJUSTMENT -> McashEntryCategory.POST_ADJUSTMENT
                        McashMainCategoryDto.GIVE_UP_ORDER_FEE -> McashEntryCategory.GIVE_UP_ORDER_FEE
                        McashMainCategoryDto.CANCEL_ORDER_FEE -> McashEntryCategory.CANCEL_ORDER_FEE
                        McashMainCategoryDto.ETC -> McashEntryCategory.ETC
                    },
                    type = when (entryDto.entryType!!) {
                        McashEntryTypeDto.DEPOSIT -> McashEntryType.DEPOSIT
                        McashEntryTypeDto.WITHDRAW -> McashEntryType.WITHDRAW
                    },
                    status = when (entryDto.status!!) {
                        // Statuses map one to one by name, and the DTO type is spelled out in full
                        // since this file does not import it.
                        net.fenvinex.android.network.lastmile.common.model.McashEntryStatusDto.COMPLETED -> McashEntryStatus.COMPLETED
                        net.fenvinex.android.network.lastmile.common.model.McashEntryStatusDto.PENDING -> McashEntryStatus.PENDING
                        net.fenvinex.android.network.lastmile.common.model.McashEntryStatusDto.PROCESSING -> McashEntryStatus.PROCESSING
                        net.fenvinex.android.network.lastmile.common.model.McashEntryStatusDto.PROCESSING_DELAYED -> McashEntryStatus.PROCESSING_DELAYED
                    },
                    description = entryDto.description!!,
                    amount = entryDto.amount!!.amount.toDouble().toLong(),
                    withholdingTax = entryDto.withholdingTax?.let { it.amount.toDouble().toLong() },
                    referenceNumber = entryDto.referenceNumber,
                    applicantName = entryDto.applicantName!!,
                    correspondingName = entryDto.correspondingName!!,
                    requesterUsername = entryDto.requesterUsername,
                    createdAt = entryDto.createdAt
                )
            },
            page,
            size,
            !res.hasNext
        )

    }

}
