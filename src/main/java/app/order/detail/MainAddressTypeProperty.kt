/*
 * Property reference for State.mainAddressType whose get casts the receiver to State and returns
 * that field, so any receiver that is not a State fails the cast.
 */
package app.order.detail

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object MainAddressTypeProperty : PropertyReference1Impl(State::class.java, "mainAddressType", "getMainAddressType()Lnet/fenvinex/lastmile/riderplus/domain/model/AddressType;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as State).mainAddressType
    }
}
