package app.mcash.history

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State
import util.ViewUtils

class AgentInfoObserver(private val viewModel: McashHistoryViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // Skip while agent info is already loading, so only one request runs at a time.
        if (state.agentInfoAsync is Loading) return

        ViewUtils.launch(viewModel.viewModelScope) {
            viewModel.executeAsync(
                {
                    val agent = viewModel.getAgentUseCase.execute()
                    McashHistoryViewModel.createAgentInfo(viewModel, agent)
                },
                { s, result ->
                    val updated =
                        if (result is Success)
                            // On failure or loading the previous agentInfo is kept; only
                            // agentInfoAsync records the result.
                            s.copy(agentInfo = result())
                        else s

                    updated.copy(
                        agentInfoAsync = result,
                    )
                }
            )
        }
    }
}
