/*
 * Another reference to State.fullModeEnabled, with the same name and descriptor as
 * StateFullModeEnabledProperty but its own class and INSTANCE.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateFullModeEnabledAltProperty : PropertyReference1Impl(
    State::class.java,
    "fullModeEnabled",
    "getFullModeEnabled()Z",
    0
) {

    override fun get(receiver: Any?): Any? {
        // The cast comes first, so a receiver of the wrong type throws.
        return (receiver as State).fullModeEnabled
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateFullModeEnabledAltProperty()
    }
}
