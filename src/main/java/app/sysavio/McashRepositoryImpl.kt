/*
 * Serves the list and check calls of McashApi by turning domain filters into request DTOs for the
 * payment service, then mapping the replies back through the page mappers. Each method follows the
 * same chain: build the request eagerly, call the service, map the reply, subscribe on
 * primarySource() and deliver on mainThread. Each category, type and status translation is a when
 * with no else, so adding a constant to a mapped domain enum breaks compilation at every copy
 * until a branch is added.
 */
package app.sysavio

import agent.service.injection.PaymentInfraService
import app.kis.di.DataSourcePair
import app.repository.McashApi
import net.fenvinex.android.network.lastmile.agent.model.FindMcashAdjustmentSchedulersReq
import net.fenvinex.android.network.lastmile.agent.model.FindMcashEntriesReq
import net.fenvinex.android.network.lastmile.common.model.McashEntryStatusDto
import net.fenvinex.android.network.lastmile.common.model.McashEntryTypeDto
import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.android.network.lastmile.common.model.McashSchedulerStatusDto
import net.fenvinex.android.network.lastmile.common.model.McashSortByDto
import net.fenvinex.lastmile.riderplus.domain.model.McashEntry
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory
import net.fenvinex.lastmile.riderplus.domain.model.McashEntrySortType
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryStatus
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryType
import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import net.fenvinex.lastmile.riderplus.domain.model.McashSchedulerStatus
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries
import io.reactivex.Single
import java.util.Date

/**
 * Holds no state besides the two collaborators. The service performs the calls, and
 * schedulerProvider supplies both the subscribe and the observe schedulers.
 */
class McashRepositoryImpl(
    private val paymentInfraService: PaymentInfraService,
    private val schedulerProvider: DataSourcePair
) : McashApi {

    /**
     * Emits one page of entries filtered by the caller's dates, statuses and categories. Page and
     * size go both into the request and into the mapper, so the returned page numbers are the
     * requested ones.
     */
    override fun listMcashEntries(
        from: Date,
        to: Date,
        mcashCategories: Set<McashEntryCategory>,
        mcashEntryStatues: Set<McashEntryStatus>,
        page: Int,
        size: Int,
        sortType: McashEntrySortType
    ): Single<PagedEntries<McashEntry>> {
        // The request is positional: all categories from McashEntryCategory.ALL first, then from,
        // to, sort, page, size, every entry type from McashEntryType.ALL, the caller's statuses
        // and finally the caller's categories. The entry types are always the full set, so this
        // method offers no deposit or withdraw filter.
        val entries = paymentInfraService.findMcashEntries(
            FindMcashEntriesReq(
                McashEntryCategory.ALL.map { category ->
                    when (category) {
                        // Domain-to-DTO category mapping is one to one by name, so each set keeps
                        // the size of its source, and an empty caller set becomes an empty set.
                        McashEntryCategory.DELIVERY_FEE -> McashMainCategoryDto.DELIVERY_FEE
                        McashEntryCategory.MCASH_TRANSACTION -> McashMainCategoryDto.MCASH_TRANSACTION
                        McashEntryCategory.CLIENT_CHARGE -> McashMainCategoryDto.CLIENT_CHARGE
                        McashEntryCategory.LEASE -> McashMainCategoryDto.LEASE
                        McashEntryCategory.RENTAL -> McashMainCategoryDto.RENTAL
                        McashEntryCategory.STATION_FEE -> McashMainCategoryDto.STATION_FEE
                        McashEntryCategory.COMPENSATION_FOR_DAMAGES -> McashMainCategoryDto.COMPENSATION_FOR_DAMAGES
                        McashEntryCategory.FINE -> McashMainCategoryDto.FINE
                        McashEntryCategory.POST_ADJUSTMENT -> McashMainCategoryDto.POST_ADJUSTMENT
                        McashEntryCategory.GIVE_UP_ORDER_FEE -> McashMainCategoryDto.GIVE_UP_ORDER_FEE
                        McashEntryCategory.CANCEL_ORDER_FEE -> McashMainCategoryDto.CANCEL_ORDER_FEE
                        McashEntryCategory.ETC -> McashMainCategoryDto.ETC
                    }
                }.toSet(),
                from,
                to,
                // McashEntrySortType is mapped by declaration order
                when (sortType.ordinal) {
                    // Because ordinal is used instead of the constant, reordering
                    // McashEntrySortType swaps newest-first and oldest-first without a compile
                    // error. A third constant throws NoWhenBranchMatchedException while the
                    // arguments are built, so the exception leaves this method directly instead of
                    // arriving as an error on the Single.
                    0 -> McashSortByDto.NEWEST_FIRST
                    1 -> McashSortByDto.OLDEST_FIRST
                    else -> throw NoWhenBranchMatchedException()
                },
                page,
                size,
                McashEntryType.ALL.map { type ->
                    when (type) {
                        McashEntryType.DEPOSIT -> McashEntryTypeDto.DEPOSIT
                        McashEntryType.WITHDRAW -> McashEntryTypeDto.WITHDRAW
                    }
                }.toSet(),
                mcashEntryStatues.map { status ->
                    when (status) {
                        // Caller statuses map one to one, and an empty set is sent as an empty
                        // set, not widened to all statuses.
                        McashEntryStatus.COMPLETED -> McashEntryStatusDto.COMPLETED
                        McashEntryStatus.PENDING -> McashEntryStatusDto.PENDING
                        McashEntryStatus.PROCESSING -> McashEntryStatusDto.PROCESSING
                        McashEntryStatus.PROCESSING_DELAYED -> McashEntryStatusDto.PROCESSING_DELAYED
                    }
                }.toSet(),
                mcashCategories.map { category ->
                    when (category) {
                        // Caller categories go last here, after the statuses, as a separate
                        // argument from the full category set sent first.
                        McashEntryCategory.DELIVERY_FEE -> McashMainCategoryDto.DELIVERY_FEE
                        McashEntryCategory.MCASH_TRANSACTION -> McashMainCategoryDto.MCASH_TRANSACTION
                        McashEntryCategory.CLIENT_CHARGE -> McashMainCategoryDto.CLIENT_CHARGE
                        McashEntryCategory.LEASE -> McashMainCategoryDto.LEASE
                        McashEntryCategory.RENTAL -> McashMainCategoryDto.RENTAL
                        McashEntryCategory.STATION_FEE -> McashMainCategoryDto.STATION_FEE
                        McashEntryCategory.COMPENSATION_FOR_DAMAGES -> McashMainCategoryDto.COMPENSATION_FOR_DAMAGES
                        McashEntryCategory.FINE -> McashMainCategoryDto.FINE
                        McashEntryCategory.POST_ADJUSTMENT -> McashMainCategoryDto.POST_ADJUSTMENT
                        McashEntryCategory.GIVE_UP_ORDER_FEE -> McashMainCategoryDto.GIVE_UP_ORDER_FEE
                        McashEntryCategory.CANCEL_ORDER_FEE -> McashMainCategoryDto.CANCEL_ORDER_FEE
                        McashEntryCategory.ETC -> McashMainCategoryDto.ETC
                    }
                }.toSet()
            ),
            null
        ).map(McashEntriesPageMapper(page, size))
            .subscribeOn(schedulerProvider.primarySource())
        // Finishes the request chain with the scheduler provider
        return entries.observeOn(schedulerProvider.mainThread)
    }

    /**
     * Emits one page of adjustment schedulers filtered by the caller's statuses and categories,
     * with the same sort mapping and threading as listMcashEntries. This request has no date
     * range.
     */
    override fun listMcashSchedulers(
        sortType: McashEntrySortType,
        mcashSchedulerStatus: Set<McashSchedulerStatus>,
        mcashEntryCategories: Set<McashEntryCategory>,
        page: Int,
        size: Int
    ): Single<PagedEntries<McashScheduler>> {
        // Argument order differs from the entries request: sort comes first, then the caller's
        // statuses, the caller's categories, the full category set from McashEntryCategory.ALL,
        // then page and size. The two category sets therefore swap position compared with
        // FindMcashEntriesReq.
        val schedulers = paymentInfraService.findMcashAdjustmentSchedulers(
            FindMcashAdjustmentSchedulersReq(
                // McashEntrySortType is mapped by declaration order
                when (sortType.ordinal) {
                    // Same ordinal rule as in listMcashEntries, so the two copies must change
                    // together, and a constant beyond the second throws at call time.
                    0 -> McashSortByDto.NEWEST_FIRST
                    1 -> McashSortByDto.OLDEST_FIRST
                    else -> throw NoWhenBranchMatchedException()
                },
                mcashSchedulerStatus.map { status ->
                    when (status) {
                        // Scheduler statuses map one to one by name. McashSchedulersPageMapper
                        // holds the reverse mapping, so a new status needs a branch in both.
                        McashSchedulerStatus.IN_PROGRESS -> McashSchedulerStatusDto.IN_PROGRESS
                        McashSchedulerStatus.STOPPED -> McashSchedulerStatusDto.STOPPED
                        McashSchedulerStatus.COMPLETED -> McashSchedulerStatusDto.COMPLETED
                    }
                }.toSet(),
                mcashEntryCategories.map { category ->
                    when (category) {
                        McashEntryCategory.DELIVERY_FEE -> McashMainCategoryDto.DELIVERY_FEE
                        McashEntryCategory.MCASH_TRANSACTION -> McashMainCategoryDto.MCASH_TRANSACTION
                        McashEntryCategory.CLIENT_CHARGE -> McashMainCategoryDto.CLIENT_CHARGE
                        McashEntryCategory.LEASE -> McashMainCategoryDto.LEASE
                        McashEntryCategory.RENTAL -> McashMainCategoryDto.RENTAL
                        McashEntryCategory.STATION_FEE -> McashMainCategoryDto.STATION_FEE
                        McashEntryCategory.COMPENSATION_FOR_DAMAGES -> McashMainCategoryDto.COMPENSATION_FOR_DAMAGES
                        McashEntryCategory.FINE -> McashMainCategoryDto.FINE
                        McashEntryCategory.POST_ADJUSTMENT -> McashMainCategoryDto.POST_ADJUSTMENT
                        McashEntryCategory.GIVE_UP_ORDER_FEE -> McashMainCategoryDto.GIVE_UP_ORDER_FEE
                        McashEntryCategory.CANCEL_ORDER_FEE -> McashMainCategoryDto.CANCEL_ORDER_FEE
                        McashEntryCategory.ETC -> McashMainCategoryDto.ETC
                    }
                }.toSet(),
                McashEntryCategory.ALL.map { category ->
                    when (category) {
                        // This set always holds every category in McashEntryCategory.ALL, whatever
                        // the caller passed in mcashEntryCategories.
                        McashEntryCategory.DELIVERY_FEE -> McashMainCategoryDto.DELIVERY_FEE
                        McashEntryCategory.MCASH_TRANSACTION -> McashMainCategoryDto.MCASH_TRANSACTION
                        McashEntryCategory.CLIENT_CHARGE -> McashMainCategoryDto.CLIENT_CHARGE
                        McashEntryCategory.LEASE -> McashMainCategoryDto.LEASE
                        McashEntryCategory.RENTAL -> McashMainCategoryDto.RENTAL
                        McashEntryCategory.STATION_FEE -> McashMainCategoryDto.STATION_FEE
                        McashEntryCategory.COMPENSATION_FOR_DAMAGES -> McashMainCategoryDto.COMPENSATION_FOR_DAMAGES
                        McashEntryCategory.FINE -> McashMainCategoryDto.FINE
                        McashEntryCategory.POST_ADJUSTMENT -> McashMainCategoryDto.POST_ADJUSTMENT
                        McashEntryCategory.GIVE_UP_ORDER_FEE -> McashMainCategoryDto.GIVE_UP_ORDER_FEE
                        McashEntryCategory.CANCEL_ORDER_FEE -> McashMainCategoryDto.CANCEL_ORDER_FEE
                        McashEntryCategory.ETC -> McashMainCategoryDto.ETC
                    }
                }.toSet(),
                page,
                size
            ),
            null
        ).map(McashSchedulersPageMapper(page, size))
            .subscribeOn(schedulerProvider.primarySource())
        // Finishes the request chain with the scheduler provider
        return schedulers.observeOn(schedulerProvider.mainThread)
    }

    /**
     * Emits whether the server reports a new adjustment scheduler, read from the existNewScheduler
     * flag through the shared ExistNewSchedulerMapper instance.
     */
    override fun isAvailable(): Single<Boolean> {
        // Takes no arguments from the caller, and the service is called with null. The Boolean is
        // delivered on mainThread after subscribing on primarySource(), like the list calls.
        val result = paymentInfraService.checkNewAdjustmentSchedulers(null)
            .map(ExistNewSchedulerMapper.instance)
            .subscribeOn(schedulerProvider.primarySource())
        // Finishes the request chain with the scheduler provider
        return result.observeOn(schedulerProvider.mainThread)
    }
}
