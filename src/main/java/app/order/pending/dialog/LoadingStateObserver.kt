/*
 * Turns the fragment's loading indicator on while the Async is Loading. Every other state turns it
 * off, including Uninitialized, Success and Fail.
 */
package app.order.pending.dialog

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import util.ViewUtils

class LoadingStateObserver(
        private val fragment: PendingOrderListFragment
) : (Async<Any>) -> Unit {
    override fun invoke(async: Async<Any>) {
        when (async) {
            is Loading -> ViewUtils.setLoading(fragment, true)
            else -> ViewUtils.setLoading(fragment, false)
        }
    }
}
