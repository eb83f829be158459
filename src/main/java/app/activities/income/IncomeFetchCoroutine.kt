/*
 * Requests income for the state's current from/to range and passes each async result to
 * IncomeStateReducer.
 */
package app.activities.income

import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State

internal suspend fun ActivitiesViewModel.fetchIncome(state: State) {
    executeWithTwoArgs(getIncomeUseCase::getAgentIncome, state.from, state.to, IncomeStateReducer)
}
