/*
 * Exposes State.bankListAsync as a property reference object; get casts its receiver to State, so
 * any other receiver throws ClassCastException.
 */
package app.mcash.accountinfo

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

// Property reference to State.bankListAsync
object BankListAsyncProperty2 : PropertyReference1Impl(State::class.java, "bankListAsync", "getBankListAsync()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as State).bankListAsync
}
