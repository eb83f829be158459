/*
 * Immutable MvRx state for one adjustment tab: the shown paged data, null until loaded, plus
 * separate Async statuses for a full refresh and a next-page load.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.PagedMcashSchedulerData

data class State(
    val pagedMcashSchedulerData: PagedMcashSchedulerData? = null,
    val refreshAsync: Async<PagedMcashSchedulerData> = Uninitialized,
    val loadMoreAsync: Async<PagedMcashSchedulerData> = Uninitialized
) : MvRxState
