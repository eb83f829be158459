/*
 * A stateless reducer that copies State and sets only the KIS response to Fail(NoResponseError).
 * It is used when no usable reply was found.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State
import com.airbnb.mvrx.Fail

internal object ErrorStateReducer : (State) -> State {
  override fun invoke(state: State): State = state.copy(
    kisResponseAsync = Fail(NoResponseError())
  )
}
