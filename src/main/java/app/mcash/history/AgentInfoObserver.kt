/*
 * Loads the agent record through the view model and stores it in State, unless the State passed in
 * already shows that load as Loading. Each call launches a coroutine in viewModelScope and hands
 * executeAsync two blocks: one fetches and converts the agent, the other reduces State with the
 * resulting Async.
 */
package app.mcash.history

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State
import kotlinx.coroutines.launch

class AgentInfoObserver(private val viewModel: McashHistoryViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // Skips a new request while one is in flight, so repeated calls don't stack duplicate
        // fetches.
        if (state.agentInfoAsync is Loading) return

        viewModel.viewModelScope.launch {
            viewModel.executeAsync(
                {
                    val agent = viewModel.getAgentUseCase.execute()
                    viewModel.createAgentInfo(agent)
                },
                { result ->
                    val updated =
                        if (result is Success)
                            // Only a Success replaces agentInfo; on Loading or Fail the previous
                            // agentInfo stays, while agentInfoAsync still records the result.
                            copy(agentInfo = result())
                        else this

                    updated.copy(
                        agentInfoAsync = result,
                    )
                }
            )
        }
    }
}
