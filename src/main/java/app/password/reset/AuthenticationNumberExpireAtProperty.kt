/*
 * Exposes a reference to the reset State's authentication-number expiry field, for code that
 * expects a KProperty1.
 */
package app.password.reset

import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.State
import java.util.Date
import kotlin.reflect.KProperty1

internal object AuthenticationNumberExpireAtProperty {
  val property: KProperty1<State, Date?> = State::authenticationNumberExpireAt
}
