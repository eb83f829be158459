/*
 * Builds a state reducer that returns a copy of State with certResult replaced, including by null.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

internal class CertResultStateUpdater(val result: CertResult?) : (State) -> State {
  override fun invoke(state: State) = state.copy(certResult = result)
}
