/*
 * Turns an MvRx Async update into the fragment's loading indicator, which is shown only while the
 * value is Loading.
 */
package app.order.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import util.ViewUtils

class AsyncSuccessCallback(private val presenter: OrderCommonDetailFragment) :
    Function1<Async<*>, Unit> {

    override fun invoke(resource: Async<*>) {
        ViewUtils.setLoading(
            presenter,
            resource is Loading
        )
    }
}
