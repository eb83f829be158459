/*
 * Ignores the received state and makes the initializer's fragment, cast to MvRxView, post an
 * invalidate so it re-renders.
 */
package app.ui.completed.detail

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailFragment
import com.airbnb.mvrx.MvRxView
class DetailDismissAction(private val fragment: CompletedOrderDetailFragment.ViewModelInitializer) : Function1<MvRxState, Unit> {

    override fun invoke(state: MvRxState) {
        (fragment.fragment as MvRxView).postInvalidate()
    }
}
