/*
 * Reads State.fullModeEnabled through a KProperty1, so code that takes a property reference can
 * pick this Boolean out of a State.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateFullModeEnabledProperty : PropertyReference1Impl(
    State::class.java,
    "fullModeEnabled",
    "getFullModeEnabled()Z",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).fullModeEnabled
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateFullModeEnabledProperty()
    }
}
