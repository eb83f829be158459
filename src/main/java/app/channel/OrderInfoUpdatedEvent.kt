/*
 * OrderSource event holding an updated Order, the set of changed fields, a sentByMe flag and a
 * sent time.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderField

data class OrderInfoUpdatedEvent(
    override val order: Order,
    val updatedFields: Set<OrderField>,
    val sentByMe: Boolean,
    val sentTime: Long
) : OrderSource()
