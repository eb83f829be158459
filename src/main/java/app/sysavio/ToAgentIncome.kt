/*
 * Converts the stats response into an AgentIncome of total profit and completed order count; a
 * missing agentStats throws instead of giving zeros.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.GetAgentStatsRes
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome

object ToAgentIncome : Function<GetAgentStatsRes, AgentIncome> {

    override fun apply(getAgentStatsRes: GetAgentStatsRes): AgentIncome {
        return AgentIncome(getAgentStatsRes.agentStats!!.totalProfit.amount.toLong(), getAgentStatsRes.agentStats!!.completedOrderCount)
    }
}
