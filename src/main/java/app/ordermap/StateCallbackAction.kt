package app.ordermap

import app.mvrx.FragmentHost
import com.airbnb.mvrx.MvRxState

class StateCallbackAction(
  private val owner: ViewModelInitializer
) : (MvRxState) -> Unit {
  /**
   * The state's contents are ignored; every state change only requests a redraw.
   */
  override fun invoke(state: MvRxState) {
    (owner.fragmentHost as FragmentHost).postInvalidate()
  }
}
