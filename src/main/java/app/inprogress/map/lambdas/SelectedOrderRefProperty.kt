/*
 * Exposes State.selectedOrder as a KProperty1. get casts its receiver to State and returns that
 * state's selected order.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object SelectedOrderRefProperty : PropertyReference1Impl(
    State::class.java, "selectedOrder", "getSelectedOrder()Lnet/fenvinex/lastmile/riderplus/domain/model/Order;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).selectedOrder
}
