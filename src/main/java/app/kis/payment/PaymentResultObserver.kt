/*
 * Maps the async status of a card payment submission onto the fragment's card payment listener and
 * its error handling.
 */
package app.kis.payment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import app.kis.request.CardPaymentSubmitter
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

class PaymentResultObserver(
    private val fragment: KisModuleFragment
) : Function1<Async<CardPaymentSubmitter.CardPaymentResult?>, Unit> {

  override fun invoke(async: Async<CardPaymentSubmitter.CardPaymentResult?>) {
    // Uninitialized does nothing and Loading reports a retry. A Success with a null result reports
    // a cancel. A Fail goes to handleFinishingError with a FinishCardPaymentFunction built on the
    // fragment's view model.
    when (async) {
      Uninitialized -> {
      }
      is Loading -> fragment.cardPaymentListener?.onOrderRetry()
      is Success -> async()
          ?.let { fragment.cardPaymentListener?.onOrderResult(it.order, it.withDeliverProcess) }
          ?: fragment.cardPaymentListener?.onOrderCancel()
      is Fail -> fragment.kisModuleResolution
          .handleFinishingError(async.error, FinishCardPaymentFunction(fragment.viewModel))
    }
  }
}
