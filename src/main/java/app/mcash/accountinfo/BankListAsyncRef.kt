/*
 * Same reference as BankListAsyncProperty2 in a separate object; get throws ClassCastException for
 * any receiver that is not a State.
 */
package app.mcash.accountinfo

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

// Property reference to State.bankListAsync
object BankListAsyncRef : PropertyReference1Impl(State::class.java, "bankListAsync", "getBankListAsync()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as State).bankListAsync
}
