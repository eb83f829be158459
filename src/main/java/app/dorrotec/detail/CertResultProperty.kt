/*
 * Exposes a reference to State's nullable certResult, for selecting that property by reference.
 */
package app.dorrotec.detail

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

internal object CertResultProperty {
  val instance: KProperty1<State, CertResult?>
    get() = State::certResult
}
