/*
 * Builds an operation summary: it fetches the agent, copies the agent's status into the stored
 * user, then loads active orders.
 */
package app.auth.session

import app.order.usecase.GetActiveOrdersUseCase
import app.repository.DriverApi
import app.repository.LoggedInUserRepository
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import kotlinx.coroutines.rx2.await

/**
 * 에이전트의 운영 정보를 가져옵니다.
 */
class GetOperationInfo(
  private val userRepository: DriverApi,
  private val loggedInUserRepository: LoggedInUserRepository,
  private val getInprogressOrdersUseCase: GetActiveOrdersUseCase,
) {
  suspend fun execute(): OperationInfo {
    val agent = userRepository.getAgent(null).await()
    // Runs before the order fetch, so the new status is saved even if that fetch fails.
    loggedInUserRepository.updateLoggedInUser {
      copy(agentStatus = agent.agentStatus)
    }
    val activeOrders = getInprogressOrdersUseCase.getActiveOrders()
    // The last flag is true when any active order has RETURN status.
    return OperationInfo(
      agent.depositMcashAmount,
      agent.dailyCompletedOrdersCount,
      agent.partner.pickUpDelayTime,
      activeOrders.count { it.status == OrderStatus.RETURN } > 0,
    )
  }
}
