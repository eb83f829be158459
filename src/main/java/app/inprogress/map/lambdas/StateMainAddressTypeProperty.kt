/*
 * Exposes State.mainAddressType as a KProperty1 with a shared INSTANCE; it has the same
 * AddressType type that InProgressOrderAdapter.mainAddressType holds.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateMainAddressTypeProperty : PropertyReference1Impl(
    State::class.java,
    "mainAddressType",
    "getMainAddressType()Lnet/fenvinex/lastmile/riderplus/domain/model/AddressType;",
    0
) {

    override fun get(receiver: Any?): Any? {
        // Casts the receiver to State, then reads the field directly.
        return (receiver as State).mainAddressType
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateMainAddressTypeProperty()
    }
}
