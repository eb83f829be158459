package app.util

import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * The order number shown to the rider: the server's order number, or the order id when the order
 * has none.
 */
fun Order.displayOrderNumber(): String = orderNumber?.takeIf { it.isNotBlank() } ?: id.toString()
