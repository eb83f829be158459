/*
 * Applies a new date range to State and starts a fresh first-page load, but only when the range
 * differs from the current one.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State
import java.util.Date

class DateRangeChangeAction(
    private val viewModel: McashHistoryViewModel,
    private val from: Date,
    private val to: Date,
) : (State) -> Unit {
    override fun invoke(state: State) {
        // If both dates match, nothing happens, so re-picking the same period neither clears the
        // list nor refetches.
        if (state.from != this.from || state.to != this.to) {
            viewModel.setStateAction {
                // The qualified names pick this action's dates, because the receiver State also
                // has from and to. Clearing mcashEntryData drops entries from the old range.
                copy(
                    from = this@DateRangeChangeAction.from,
                    to = this@DateRangeChangeAction.to,
                    modifiedPeriod = true,
                    mcashEntryData = null,
                )
            }

            // force = true starts the reload even if a refresh is already loading.
            viewModel.enqueue(RefreshEntriesAction(viewModel, true))
        }
    }
}
