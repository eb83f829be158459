/*
 * Maps the network order status one-to-one onto the domain enum.
 */
package app.util

import net.fenvinex.android.network.lastmile.common.model.OrderStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

/**
 * The wire order status as the app's; EMPTY (status unknown to the server) has no app value.
 */
fun OrderStatusDto.toOrderStatus(): OrderStatus = when (this) {
    OrderStatusDto.AWAITING -> OrderStatus.AWAITING
    OrderStatusDto.SUBMITTED -> OrderStatus.SUBMITTED
    OrderStatusDto.ASSIGNED -> OrderStatus.ASSIGNED
    OrderStatusDto.PICKED_UP -> OrderStatus.PICKED_UP
    OrderStatusDto.DELIVERED -> OrderStatus.DELIVERED
    OrderStatusDto.CANCELED -> OrderStatus.CANCELED
    // RETURN stays distinct from RETURNED, and Order.isFinished counts only RETURNED as finished.
    OrderStatusDto.RETURN -> OrderStatus.RETURN
    OrderStatusDto.RETURNED -> OrderStatus.RETURNED
    // Callers must handle or avoid EMPTY, because converting it throws instead of yielding a
    // value.
    OrderStatusDto.EMPTY -> throw IllegalArgumentException("Unknown order status")
}
