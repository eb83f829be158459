/*
 * Fetches the delivered photo record for one order, callable by name or as an invoke operator.
 */
package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.DeliveredPhoto

/**
 * Responsible for retrieving the delivered photo info
 */
class DeliveredPhotoChecker(private val orderRepository: OrderApi) {
    suspend fun checkDeliveredPhoto(orderId : Long): DeliveredPhoto {
        // Suspends until the Rx source emits, and rethrows its error to the caller.
        return orderRepository.fetchDeliveredPhoto(orderId).await()
    }

    suspend operator fun invoke(orderId: Long): DeliveredPhoto = checkDeliveredPhoto(orderId)
}
