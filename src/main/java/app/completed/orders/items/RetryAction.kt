/*
 * Ignores the state it is given and calls postInvalidate on the retry callback's view. The hard
 * cast throws if that view is not an MvRxView.
 */
package app.completed.orders.items

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment
import com.airbnb.mvrx.MvRxView
internal class RetryAction(private val retryCallback: CompletedOrderListFragment.ViewModelInitializer) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        (retryCallback.view as MvRxView).postInvalidate()
    }
}
