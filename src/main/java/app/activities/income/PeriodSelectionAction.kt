/*
 * Applies a range picked in the period selector by comparing it with the range in state; only a
 * different range updates state and reloads income.
 */
package app.activities.income

import app.analytics.category.ActivityLookupScreen
import java.util.Date
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal class PeriodSelectionAction(
    private val viewModel: ActivitiesViewModel,
    internal val from: Date,
    internal val to: Date
) : (State) -> Unit {
    override fun invoke(state: State) {
        // Both branches build an analytics event with the same date parameters, and the value of
        // the when is that event, so each call sends exactly one event through show().
        when {
            state.from == from && state.to == to -> {
                ActivityLookupScreen.INSTANCE.createEvent("\uc9c0\uc815").apply {
                    label = "\uac19\uc740\ub0a0\uc9dc"
                    withParams(*ActivityLookupScreen.INSTANCE.buildDateRangeParams(from, to))
                }
            }
            else -> {
                viewModel.setStateAction(DateRangeStateReducer(this))
                viewModel.loadAgentIncome()
                ActivityLookupScreen.INSTANCE.createEvent("\uc9c0\uc815").apply {
                    label = "\uc0c8\ub0a0\uc9dc"
                    withParams(*ActivityLookupScreen.INSTANCE.buildDateRangeParams(from, to))
                }
            }
        }.show()
    }
}
