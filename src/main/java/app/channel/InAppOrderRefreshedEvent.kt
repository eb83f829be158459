/*
 * OrderSource event wrapping an Order, exposed through the overridden order property.
 */
package app.channel

import net.fenvinex.lastmile.riderplus.domain.model.Order

data class InAppOrderRefreshedEvent(override val order: Order) : OrderSource()
