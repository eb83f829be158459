package app.activities.income

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.State
import q1.a.a.q0

// Keeps the last loaded income on success and always stores the latest async state.
internal object IncomeStateReducer : (State, Async<AgentIncome>) -> State {
    override fun invoke(state: State, async: Async<AgentIncome>): State {
        // On loading or failure agentIncome is left unchanged, so the previous figures stay
        // available.
        return (if (async is q0) state.copy(agentIncome = async.b as AgentIncome) else state)
            .copy(agentIncomeAsync = async)
    }
}
