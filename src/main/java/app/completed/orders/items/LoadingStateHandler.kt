/*
 * Sets the fragment's loading flag through ViewUtils. The flag is true only while the Async is
 * Loading, and false for Success, Fail or Uninitialized.
 */
package app.completed.orders.items

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment
import util.ViewUtils

internal class LoadingStateHandler constructor(private val fragment: CompletedOrderListFragment) : (Async<*>) -> Unit {
    override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(fragment, async is Loading<*>)
    }
}
