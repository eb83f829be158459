/*
 * Reflective reference to State's orders list; get casts the receiver to State and returns the
 * list it holds.
 */
package app.ordermap

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal object OrdersProperty : PropertyReference1Impl(
    State::class.java,
    "orders",
    "getOrders()Ljava/util/List;",
    0
) {
    override fun get(_this: Any?): Any? = (_this as State).orders
}
