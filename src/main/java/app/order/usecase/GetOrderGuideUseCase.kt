package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await

class GetOrderGuideUseCase(private val orderRepository: OrderApi) {
    /**
     * The return type is whatever fetchDeliveryCode resolves to; nothing is caught here.
     */
    suspend fun getOrderGuide(orderId: Long) = orderRepository.fetchDeliveryCode(orderId).await()

    /** The overload and delivery guide text of the order (empty when there is none). */
    suspend operator fun invoke(orderId: Long): String = getOrderGuide(orderId)
}
