/*
 * Each state emission makes the initializer's fragment redraw through postInvalidate; that
 * fragment must implement MvRxView, or the cast throws.
 */
package app.order.pending.dialog

import app.order.pending.dialog.PendingOrderListFragment.ViewModelLazyInitializer
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
class MvRxStateRefresher(private val factory: ViewModelLazyInitializer) : Function1<MvRxState, Unit> {

    override fun invoke(state: MvRxState) {
        (factory.fragment as MvRxView).postInvalidate()
    }

}
