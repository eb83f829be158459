/*
 * Awaits OrderApi's give-up plan for one order id and returns it; an error from the call reaches
 * the caller.
 */
package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan

class GetGiveUpPlanUseCase(private val orderRepository: OrderApi) {
    suspend fun getGiveUpPlan(orderId: Long): GiveUpOrderPlan {
        return orderRepository.fetchGiveUpPlan(orderId).await()
    }

    /**
     * Function-call form of getGiveUpPlan with the same order id.
     */
    suspend operator fun invoke(orderId: Long): GiveUpOrderPlan = getGiveUpPlan(orderId)
}
