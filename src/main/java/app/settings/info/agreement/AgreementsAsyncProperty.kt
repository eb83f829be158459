/*
 * Hand-built property reference to State.agreementsAsync; get casts the receiver to State and
 * reads that field, and INSTANCE is the one shared reference.
 */
package app.settings.info.agreement

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info.State

class AgreementsAsyncProperty : PropertyReference1Impl(
    State::class.java,
    "agreementsAsync",
    "getAgreementsAsync()Lcom/airbnb/mvrx/Async;",
    0
) {

    override fun get(receiver: Any?): Any? {
        // A receiver that is not State throws ClassCastException.
        return (receiver as State).agreementsAsync
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = AgreementsAsyncProperty()
    }
}
