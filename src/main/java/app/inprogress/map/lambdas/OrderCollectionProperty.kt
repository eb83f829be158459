/*
 * Reads State.orders through a property reference. get casts the receiver to State and returns its
 * order list.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object OrderCollectionProperty : PropertyReference1Impl(
    State::class.java, "orders", "getOrders()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).orders
}
