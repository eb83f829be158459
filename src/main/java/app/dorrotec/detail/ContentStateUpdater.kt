/*
 * Builds a state reducer that copies State with a different selected agreement content, as the
 * version menu does.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.domain.model.AgreementContent
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.State

internal class ContentStateUpdater(val content: AgreementContent) : (State) -> State {
  override fun invoke(state: State) = state.copy(selectedAgreementContent = content)
}
