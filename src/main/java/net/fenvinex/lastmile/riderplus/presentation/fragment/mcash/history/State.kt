/*
 * Holds the mcash history screen's MvRx state. The date range can come from navigation arguments
 * or from a default window. Agent info and paged entries each sit beside an Async that tracks
 * their request, and the paged entries have separate refresh and load-more requests.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import java.util.Calendar
import java.util.Date
import util.ViewUtils

data class State(
    val from: Date,
    val to: Date,
    val modifiedPeriod: Boolean = false,
    val agentInfo: AgentInfo? = null,
    val agentInfoAsync: Async<AgentInfo> = Uninitialized,
    val mcashEntryData: PagedMcashEntryData? = null,
    val mcashEntryDataRefreshAsync: Async<PagedMcashEntryData> = Uninitialized,
    val mcashEntryDataLoadMoreAsync: Async<PagedMcashEntryData> = Uninitialized
) : MvRxState {

    /**
     * Only the range comes from the arguments, so every other field starts at its default.
     */
    constructor(args: McashHistoryArgs) : this(args.from, args.to)

    constructor() : this(defaultFrom(), defaultTo())

    companion object {
        // Start of the day six days ago
        private fun defaultFrom(): Date {
            val now = Calendar.getInstance()
            // Stepping back six days and counting today gives seven calendar days: on the 10th,
            // the range runs from the start of the 4th to the end of the 10th.
            now.add(Calendar.DATE, -6)
            return ViewUtils.startOfDay(now.time)
        }

        // End of today
        private fun defaultTo(): Date {
            return ViewUtils.endOfDay(Calendar.getInstance().time)
        }
    }
}
