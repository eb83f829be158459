/*
 * Property reference for State.orders. get returns the receiver's list after casting the receiver
 * to State.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object OrderEntriesProperty : PropertyReference1Impl(
    State::class.java, "orders", "getOrders()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).orders
}
