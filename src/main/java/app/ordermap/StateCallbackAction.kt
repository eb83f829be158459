/*
 * Ignores the state it receives and posts an invalidate on the owner's fragmentHost, cast to
 * MvRxView.
 */
package app.ordermap

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxState

class StateCallbackAction(
  private val owner: ViewModelInitializer
) : (MvRxState) -> Unit {
  override fun invoke(state: MvRxState) {
    (owner.fragmentHost as MvRxView).postInvalidate()
  }
}
