/*
 * Exposes a reference to State's signAsync, an MvRx Async with a Unit result.
 */
package app.dorrotec.detail

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

internal object SignAsyncProperty {
  val instance: KProperty1<State, Async<Unit>>
    get() = State::signAsync
}
