/*
 * Builds a reducer that copies State with the captured certification result, replacing any earlier
 * one, including with null.
 */
package app.login.agreement

import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.State

class CertResultStateReducer(
   private val certResult: CertResult?
) : (State) -> State {
   override fun invoke(state: State): State = state.copy(certResult = certResult)

}
