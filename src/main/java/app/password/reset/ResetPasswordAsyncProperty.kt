/*
 * Exposes a reference to the reset State's resetPasswordAsync field, for code that expects a
 * KProperty1.
 */
package app.password.reset

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.State
import kotlin.reflect.KProperty1

internal object ResetPasswordAsyncProperty {
  val property: KProperty1<State, Async<*>> = State::resetPasswordAsync
}
