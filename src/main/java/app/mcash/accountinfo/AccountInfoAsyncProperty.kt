/*
 * Exposes the State.accountInfoAsync property reference as a KProperty1, so subscribers can select
 * that Async field of State.
 */
package app.mcash.accountinfo

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State
import kotlin.reflect.KProperty1

object AccountInfoAsyncProperty {
    val instance: KProperty1<State, Async<*>> = State::accountInfoAsync
}
