package app.payment.selector

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import util.setLoading

class CardPaymentRequestHandler(private val fragment: PaymentFragment) : (Async<*>) -> Unit {
    override fun invoke(async: Async<*>) {
        // Only toggles loading; card success or failure gets no feedback here.
        setLoading(fragment, async is Loading)
    }
}
