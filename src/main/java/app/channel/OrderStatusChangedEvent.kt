/*
 * OrderSource event for a status change, keeping the prior status and prior agent id, both
 * nullable, plus a sentByMe flag.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

data class OrderStatusChangedEvent(
    override val order: Order,
    val prevOrderStatus: OrderStatus?,
    val prevAgentId: Long?,
    val sentByMe: Boolean
) : OrderSource()
