/*
 * Property reference to State.location, which its descriptor types as DetectedLocation. get
 * returns the State's location unchanged, and INSTANCE is the shared object.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateLocationProperty : PropertyReference1Impl(
    State::class.java,
    "location",
    "getLocation()Lnet/fenvinex/lastmile/riderplus/domain/model/DetectedLocation;",
    0
) {

    override fun get(receiver: Any?): Any? {
        // The receiver must be a State.
        return (receiver as State).location
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateLocationProperty()
    }
}
