/*
 * Immutable screen state holding the selected period, the last income result and the status of its
 * load.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.activities

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome
import java.util.Date

data class State(
    val from: Date, val to: Date,
    val agentIncome: AgentIncome? = null,
    val agentIncomeAsync: Async<AgentIncome> = Uninitialized
) : MvRxState {
    /**
     * Lets MvRx build the initial state from the fragment's ActivitiesArgs.
     */
    constructor(args: ActivitiesArgs) : this(args.from, args.to)
}
