/*
 * Turns one page of adjustment-scheduler DTOs into domain schedulers in list order, reversing the
 * status and category translations the repository sends. Page and size come from the constructor,
 * set by the repository to the values it requested. The response contributes only the scheduler
 * list and hasNext.
 */
package app.sysavio

import net.fenvinex.android.network.lastmile.agent.model.FindMcashAdjustmentSchedulersRes
import net.fenvinex.android.network.lastmile.common.model.McashAdjustmentTypeDto
import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.android.network.lastmile.common.model.McashSchedulerStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.McashAdjustmentType
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import net.fenvinex.lastmile.riderplus.domain.model.McashSchedulerStatus
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries
import io.reactivex.functions.Function
/**
 * Built once per request, and page and size are only echoed into the result.
 */
class McashSchedulersPageMapper(
    private val page: Int,
    private val size: Int
) : Function<FindMcashAdjustmentSchedulersRes, PagedEntries<McashScheduler>> {
    /**
     * A null in any forced field, such as name, memo or startedAt, throws a NullPointerException
     * that the RxJava map turns into an error, so one incomplete scheduler fails the whole page.
     * The id, the user ids, the counts, the intervals and the three execution dates are passed
     * through without a check.
     */
    override fun apply(res: FindMcashAdjustmentSchedulersRes): PagedEntries<McashScheduler> {
        // Both amounts are read through Double and truncated toward zero, so a total of 50000.9
        // becomes 50000 and a remaining amount of 0.4 becomes 0. The last argument is true exactly
        // when hasNext is false.
        return PagedEntries(
            res.adjustmentSchedulers.map { scheduler ->
                McashScheduler(
                    id = scheduler.id,
                    adjustmentType = when (scheduler.adjustmentType!!) {
                        // The adjustment type lists WITHDRAW before DEPOSIT, but the mapping goes
                        // by name, so the order carries no meaning.
                        McashAdjustmentTypeDto.WITHDRAW -> McashAdjustmentType.WITHDRAW
                        McashAdjustmentTypeDto.DEPOSIT -> McashAdjustmentType.DEPOSIT
                    },
                    schedulerStatus = when (scheduler.schedulerStatus!!) {
                        // Status and category translations are exhaustive when expressions on the
                        // DTO enums, so a new DTO constant must be mapped here before this
                        // compiles.
                        McashSchedulerStatusDto.IN_PROGRESS -> McashSchedulerStatus.IN_PROGRESS
                        McashSchedulerStatusDto.STOPPED -> McashSchedulerStatus.STOPPED
                        McashSchedulerStatusDto.COMPLETED -> McashSchedulerStatus.COMPLETED
                    },
                    name = scheduler.name!!,
                    mainCategory = when (scheduler.mainCategory!!) {
                        // Categories map one to one by name, the same table as in
                        // McashEntriesPageMapper, so both copies must change together.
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
                    subCategory = scheduler.subCategory!!,
                    description = scheduler.description!!,
                    totalAdjustmentAmount = scheduler.totalAdjustmentAmount!!.amount.toDouble().toLong(),
                    remainingAdjustmentAmount = scheduler.remainingAdjustmentAmount!!.amount.toDouble().toLong(),
                    applicantName = scheduler.applicantName!!,
                    applicantType = scheduler.applicantType!!,
                    applicantUserId = scheduler.applicantUserId,
                    correspondingName = scheduler.correspondingName!!,
                    correspondingType = scheduler.correspondingType!!,
                    correspondingUserId = scheduler.correspondingUserId,
                    installmentCount = scheduler.installmentCount,
                    executionCount = scheduler.executionCount,
                    pendingCount = scheduler.pendingCount,
                    startedAt = scheduler.startedAt!!,
                    weeklyInterval = scheduler.weeklyInterval,
                    monthlyInterval = scheduler.monthlyInterval,
                    firstExecutionDate = scheduler.firstExecutionDate,
                    nextExecutionDate = scheduler.nextExecutionDate,
                    lastExecutionDate = scheduler.lastExecutionDate,
                    createdByName = scheduler.createdByName!!,
                    memo = scheduler.memo!!
                )
            },
            page,
            size,
            !res.hasNext
        )

    }
}
