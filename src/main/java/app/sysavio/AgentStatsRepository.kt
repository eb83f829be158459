/*
 * Requests the agent's stats for a date range from the partner service and turns the response into
 * an AgentIncome for callers on the main thread.
 */
package app.sysavio

import agent.service.injection.PartnerInfraService
import app.repository.IncomeApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.fenvinex.android.network.lastmile.agent.model.GetAgentStatsReq
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome
import util.toRxCall
import java.util.Date

class AgentStatsRepository(private val partnerInfraService: PartnerInfraService) : IncomeApi {

    override fun fetchAgentIncome(startDate: Date, endDate: Date): Single<AgentIncome> {
        // The second argument is passed as null; ToAgentIncome fails the Single if the response
        // carries no stats.
        return partnerInfraService.getAgentStats(GetAgentStatsReq(startDate, endDate), null).map(ToAgentIncome)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .toRxCall()
    }
}
