/*
 * Exposes State's getGiveUpOrderPlanAsync as a KProperty1 reference. get casts the receiver to
 * State and returns that Async, so any other receiver throws ClassCastException. INSTANCE is the
 * single shared reference object.
 */
package app.order.detail

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class GiveUpOrderPlanAsyncProperty : PropertyReference1Impl(
    State::class.java,
    "getGiveUpOrderPlanAsync",
    "getGetGiveUpOrderPlanAsync()Lcom/airbnb/mvrx/Async;",
    0
) {

    override fun get(receiver: Any?): Any? = (receiver as State).getGiveUpOrderPlanAsync

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = GiveUpOrderPlanAsyncProperty()
    }
}
