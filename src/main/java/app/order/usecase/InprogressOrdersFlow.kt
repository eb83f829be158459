/*
 * Exposes the tracker's Rx stream of cached in-progress orders as a Kotlin Flow.
 */
package app.order.usecase

import app.repository.OrderTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import net.fenvinex.lastmile.riderplus.domain.model.CachedInprogressOrders

/**
 * Use Case: Observe in-progress orders
 */
class InprogressOrdersFlow(private val manager: OrderTracker) {
    fun observeInprogressOrders(): Flow<CachedInprogressOrders> {
        // Each collection subscribes to the Rx stream anew; nothing runs before collection.
        return manager.inProgressOrdersStream.asFlow()
    }
}
