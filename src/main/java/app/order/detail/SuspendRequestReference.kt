/*
 * Wraps an OrderFetcher as a suspend (Long, Int) -> Order, passing both arguments straight to it.
 */
package app.order.detail

import app.order.usecase.OrderFetcher
import net.fenvinex.lastmile.riderplus.domain.model.Order

class SuspendRequestReference(
    private val receiver: OrderFetcher
) : suspend (Long, Int) -> Order {

    override suspend fun invoke(p1: Long, p2: Int) = receiver.invoke(p1, p2)
}
