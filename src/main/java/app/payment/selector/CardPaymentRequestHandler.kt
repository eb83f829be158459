/*
 * Mirrors any request's Async onto the fragment's loading indicator: it is on while Loading and
 * off for every other state.
 */
package app.payment.selector

import util.ViewUtils

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading

class CardPaymentRequestHandler(private val fragment: PaymentFragment) : (Async<*>) -> Unit {
    override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(fragment, async is Loading)
    }
}
