/*
 * Exposes a reference to State's agreed flag, for selecting that property.
 */
package app.dorrotec.detail

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

internal object AgreedProperty {
  val instance: KProperty1<State, Boolean>
    get() = State::agreed
}
