/*
 * Subscriber for each view-model state: it ignores the state and asks the initializer's fragment,
 * as an MvRxView, to redraw.
 */
package app.order.pending.detail

import com.airbnb.mvrx.MvRxView
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State

class ViewModelStateObserver(
    private val initializer: ViewModelLazyInitializer
) : (State) -> Unit {
    override fun invoke(state: State) {
        (initializer.fragment as MvRxView).postInvalidate()
    }
}
