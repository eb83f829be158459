/*
 * State reducer that writes the range held by a PeriodSelectionAction into the state.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal class DateRangeStateReducer(
    private val owner: PeriodSelectionAction
) : (State) -> State {
    override fun invoke(state: State): State {
        // Clearing agentIncome drops the total from the previous range before the new range loads.
        return state.copy(from = owner.from, to = owner.to, agentIncome = null)
    }
}
