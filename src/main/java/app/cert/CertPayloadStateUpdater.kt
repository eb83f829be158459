/*
 * State reducer that copies the state with a new update payload built from the retry action's code
 * and name; copy keeps every other field as it was.
 */
package app.cert

import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.UpdatePayload

internal class CertPayloadStateUpdater(
    private val parent: CertUpdateRetryAction
) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(
            updatePayload = UpdatePayload(parent.payloadCode, parent.payloadName)
        )
    }
}
