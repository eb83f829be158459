/*
 * Exposes the State.bankListAsync property reference so subscribers can select the bank list's
 * Async field of State.
 */
package app.mcash.accountinfo

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State
import kotlin.reflect.KProperty1

object BankListAsyncProperty {
    val instance: KProperty1<State, Async<*>> = State::bankListAsync
}
