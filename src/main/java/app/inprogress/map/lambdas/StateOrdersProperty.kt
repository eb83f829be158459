/*
 * Reads State.orders through a KProperty1. The descriptor records only java.util.List, so the
 * element type is not part of this reference.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateOrdersProperty : PropertyReference1Impl(
    State::class.java,
    "orders",
    "getOrders()Ljava/util/List;",
    0
) {

    override fun get(receiver: Any?): Any? {
        // The receiver must be a State.
        return (receiver as State).orders
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateOrdersProperty()
    }
}
