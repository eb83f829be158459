/*
 * Property reference for State.drawerBadgeVisible, which is a Boolean, as the Z return in its
 * getter descriptor shows; callers use the single INSTANCE.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateDrawerBadgeVisibleProperty : PropertyReference1Impl(
    State::class.java,
    "drawerBadgeVisible",
    "getDrawerBadgeVisible()Z",
    0
) {

    override fun get(receiver: Any?): Any? {
        // The Boolean comes back boxed as Any?.
        return (receiver as State).drawerBadgeVisible
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateDrawerBadgeVisibleProperty()
    }
}
