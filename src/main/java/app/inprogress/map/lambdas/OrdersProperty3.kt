/*
 * Gives read access to State.orders as a property reference. get casts the receiver to State
 * first.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object OrdersProperty3 : PropertyReference1Impl(
    State::class.java, "orders", "getOrders()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).orders
}
