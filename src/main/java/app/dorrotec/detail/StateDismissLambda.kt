/*
 * Calls postInvalidate on the initializer's host for each state it receives, ignoring what that
 * state contains.
 */
package app.dorrotec.detail

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class StateDismissLambda(val fragment: DorroTecDetailFragment.ViewModelInitializer) : (MvRxState) -> Unit {
  override fun invoke(state: MvRxState) {
    fragment.host.postInvalidate()
  }
}
