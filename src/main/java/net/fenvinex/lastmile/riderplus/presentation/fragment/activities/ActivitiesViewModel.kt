/*
 * Holds the activities screen state and starts income loads for it. The fragment calls
 * loadAgentIncome and updatePeriod, and fetching runs in viewModelScope. New instances come from
 * the MvRx companion, which passes the state to the fragment's injected assisted factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.activities

import androidx.lifecycle.viewModelScope
import app.activities.income.PeriodSelectionAction
import app.activities.income.fetchIncome
import app.mvrx.fragment.AsyncStateHolder
import app.statistics.GetAgentIncomeUseCase
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import java.util.Date

class ActivitiesViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val getIncomeUseCase: GetAgentIncomeUseCase
) : AsyncStateHolder<State>(initialState) {
    
    fun loadAgentIncome() {
        withState { state ->
            if (state.agentIncomeAsync is Loading) return@withState
            viewModelScope.launch { fetchIncome(state) }
        }
    }

    fun updatePeriod(from: Date, to: Date) {
        withState(PeriodSelectionAction(this, from, to))
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): ActivitiesViewModel
    }

    companion object : MvRxViewModelFactory<ActivitiesViewModel, State> {
        /**
         * Returning null lets MvRx build the initial state from the fragment arguments through
         * State's ActivitiesArgs constructor.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): ActivitiesViewModel =
            (viewModelContext as FragmentViewModelContext).fragment<ActivitiesFragment>()
                .viewModelFactory.create(state)
    }
}
