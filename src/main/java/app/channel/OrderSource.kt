/*
 * Abstract base for classes that each expose one order.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.Order

abstract class OrderSource {

    abstract val order: Order
}
