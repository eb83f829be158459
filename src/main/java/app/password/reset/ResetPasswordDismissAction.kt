/*
 * State callback that ignores the state it receives and asks the initializer's fragment, cast to
 * MvRxView, to post an invalidate.
 */
package app.password.reset

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordViewModelInitializer
import com.airbnb.mvrx.MvRxView
internal class ResetPasswordDismissAction(
    private val callback: ResetPasswordViewModelInitializer
) : (MvRxState) -> Unit {
  override fun invoke(state: MvRxState) {
    (callback.fragment as MvRxView).postInvalidate()
  }
}
