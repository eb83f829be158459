/*
 * Exposes State.selectedOrder, the same Order type the adapter lists, as a KProperty1; get casts
 * the receiver to State and returns that field.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateSelectedOrderProperty : PropertyReference1Impl(
    State::class.java,
    "selectedOrder",
    "getSelectedOrder()Lnet/fenvinex/lastmile/riderplus/domain/model/Order;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).selectedOrder
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateSelectedOrderProperty()
    }
}
