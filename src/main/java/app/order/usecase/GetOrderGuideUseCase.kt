package app.order.usecase

import app.repository.OrderApi

class GetOrderGuideUseCase(private val orderRepository: OrderApi) {
    /**
     * The return type is whatever fetchDeliveryCode resolves to; nothing is caught here.
     */
    suspend fun getOrderGuide(orderId: Long) = orderRepository.fetchDeliveryCode(orderId).await()
}
