/*
 * Wraps one order as a list row: the key depends only on the order id, while equality and hash
 * compare the whole order.
 */
package app.completed.orders.items

import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderItem(
    val order: Order
) : ListItem() {

    override fun key() = "order_content:" + order.id

    override fun equals(other: Any?) = (this === other) || (other is OrderItem && order == other.order)

    override fun hashCode() = order.hashCode()

    override fun toString() = "Content(order=$order)"
}
