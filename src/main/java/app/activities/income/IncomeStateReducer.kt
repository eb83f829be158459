package app.activities.income

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State
import com.airbnb.mvrx.Success
// Keeps the last loaded income on success and always stores the latest async state.
internal object IncomeStateReducer : (State, Async<AgentIncome>) -> State {
    override fun invoke(state: State, async: Async<AgentIncome>): State {
        // On loading or failure agentIncome is left unchanged, so the previous figures stay
        // available.
        return (if (async is Success) state.copy(agentIncome = async() as AgentIncome) else state)
            .copy(agentIncomeAsync = async)
    }
}
