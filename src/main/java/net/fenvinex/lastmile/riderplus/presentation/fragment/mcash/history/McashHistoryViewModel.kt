/*
 * Holds the M-cash history screen's State and receives the current-agent and entry-query use cases
 * by injection, with the initial state passed in as an assisted parameter. Screen actions run
 * through enqueue against the current state. createAgentInfo maps an Agent into the AgentInfo the
 * screen shows. The companion lets MvRx build the view model by taking the factory from the owning
 * McashHistoryFragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import app.auth.session.GetCurrentAgent
import app.mcash.McashEntryQuery
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.Job
import net.fenvinex.lastmile.riderplus.domain.model.Agent

class McashHistoryViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val getAgentUseCase: GetCurrentAgent,
    val getMcashEntriesUseCase: McashEntryQuery
) : AsyncStateHolder<State>(initialState) {
    var agentJob: Job? = null
    var mcashEntriesJob: Job? = null

    /**
     * Runs [action] with the current state (MvRx's withState, which is protected); the screen's
     * actions (refresh, load more, agent info, period change) go through here.
     */
    fun enqueue(action: (State) -> Unit) = withState(action)

    /**
     * Renames fields while copying them: depositMcashAmount becomes depositAmount and
     * withdrawAllowed becomes transactionAllowed.
     */
    fun createAgentInfo(agent: Agent): AgentInfo {
        return with(agent) {
            AgentInfo(
                depositMcashAmount,
                withdrawBankAccount,
                partner,
                withdrawAllowed
            )
        }
    }

    companion object : MvRxViewModelFactory<McashHistoryViewModel, State> {
        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: State
        ): McashHistoryViewModel {
            // Works only when the owner is a McashHistoryFragment; any other owner makes the cast
            // or the fragment lookup fail.
            return (viewModelContext as FragmentViewModelContext).fragment<McashHistoryFragment>()
                .viewModelFactory.create(state)
        }

        /**
         * Returning null leaves MvRx to build the initial State on its own.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): McashHistoryViewModel
    }
}
