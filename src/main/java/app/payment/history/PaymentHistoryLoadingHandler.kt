package app.payment.history

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment
import util.ViewUtils

/**
 * Shows the loading indicator only while the state is a Loading; every other state hides it.
 */
class PaymentHistoryLoadingHandler(
    private val fragment: PaymentHistoryFragment
) : Function1<Async<*>, Unit> {

    override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(fragment, async is com.airbnb.mvrx.Loading)
    }
}
