/*
 * Lists nearby orders around the rider's most recent recorded location; with no recent location,
 * null is passed as the coordinates.
 */
package app.order.usecase

import app.repository.OrderApi
import app.repository.RecentLocationReader
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.Order

class SubmittedOrderLoader(
    private val locationProgressRepository: RecentLocationReader,
    private val orderRepository: OrderApi
) {
    suspend fun fetchSubmittedOrders(): List<Order> {
        val location = locationProgressRepository.recentLocation?.location
        return orderRepository.listNearbyOrders(location?.latLng).await()
    }

    suspend operator fun invoke(): List<Order> = fetchSubmittedOrders()
}
