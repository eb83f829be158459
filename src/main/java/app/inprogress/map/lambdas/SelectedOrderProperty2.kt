/*
 * Property reference to State.selectedOrder. get casts the receiver to State, throws for any other
 * type, and returns the selected order.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object SelectedOrderProperty2 : PropertyReference1Impl(
    State::class.java, "selectedOrder", "getSelectedOrder()Lnet/fenvinex/lastmile/riderplus/domain/model/Order;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).selectedOrder
}
