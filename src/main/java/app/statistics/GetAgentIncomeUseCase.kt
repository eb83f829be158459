/*
 * Loads the agent's income between start and end from IncomeApi and suspends until the Rx result
 * arrives; the bounds are passed through unchecked, so start after end is left to the server.
 */
package app.statistics

import app.repository.IncomeApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.AgentIncome
import java.util.Date

class GetAgentIncomeUseCase(private val statisticsRepository: IncomeApi) {
    suspend fun getAgentIncome(start: Date, end: Date): AgentIncome {
        return statisticsRepository.fetchAgentIncome(start, end).await()
    }
}
