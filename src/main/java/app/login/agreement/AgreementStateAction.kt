/*
 * Callback that ignores the MvRx state it receives and makes the initializer's fragment redraw.
 */
package app.login.agreement

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class AgreementStateAction(private val action: ViewModelInitializer) : (MvRxState) -> Unit {
  override fun invoke(state: MvRxState) {
    (action.fragment as MvRxView).postInvalidate()
  }
}
