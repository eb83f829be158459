/*
 * Loads an order's updates and keeps one per updatedAt time and field pair, choosing the highest
 * id, then returns them sorted with OrderUpdateComparator.
 */
package app.order.usecase

import app.repository.OrderApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.OrderField
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate
import java.util.HashMap

class OrderUpdateLoader(
    private val orderRepository: OrderApi
) {
    suspend fun fetchOrderUpdates(orderId: Long): List<OrderUpdate> {
        val origin = orderRepository.listOrderUpdates(orderId).await()
        // Keep only the update with the highest id for each (time, field) pair
        val originMap = HashMap<UpdatedFieldKey, OrderUpdate>()
        for (update in origin) {
            val target = originMap[UpdatedFieldKey(update.updatedAt.time, update.field)]
            // Example: two updates for the same field and time with ids 7 and 9 leave only id 9,
            // whichever comes first.
            if (target == null || target.id < update.id) {
                originMap[UpdatedFieldKey(update.updatedAt.time, update.field)] = update
            }
        }

        // HashMap iteration order is unspecified, so the final sort alone fixes the order callers
        // see.
        return originMap
            .asSequence()
            .map { (_, value) -> value }
            .toList()
            .sortedWith(OrderUpdateComparator())
    }

    suspend operator fun invoke(orderId: Long): List<OrderUpdate> = fetchOrderUpdates(orderId)

    /**
     * As a data class it gets equals and hashCode over both components, which the map lookup
     * relies on.
     */
    private data class UpdatedFieldKey(
        val time: Long,
        val field: OrderField
    )
}
