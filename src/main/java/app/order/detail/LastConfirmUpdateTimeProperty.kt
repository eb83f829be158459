/*
 * Exposes State's lastConfirmRequiredUpdateTime, a Date, as a KProperty1 reference. get casts the
 * receiver to State, so any other receiver throws ClassCastException. INSTANCE is the single
 * shared reference object.
 */
package app.order.detail

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class LastConfirmUpdateTimeProperty : PropertyReference1Impl(
    State::class.java,
    "lastConfirmRequiredUpdateTime",
    "getLastConfirmRequiredUpdateTime()Ljava/util/Date;",
    0
) {

    override fun get(receiver: Any?): Any? = (receiver as State).lastConfirmRequiredUpdateTime

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = LastConfirmUpdateTimeProperty()
    }
}
