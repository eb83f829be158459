/*
 * Reacts to each new value of the KIS response Async. A success dispatches to a handler chosen by
 * the response's concrete type, and each handler reads the current view-model state through
 * withState. A failure goes to the fragment's error resolver.
 */
package app.kis.payment

import com.airbnb.mvrx.withState

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

internal class HandleKisResultAsync(private val fragment: KisModuleFragment) :
  (Async<KisResponse?>) -> Unit {
  override fun invoke(kisResponseAsync: Async<KisResponse?>) {
    // Loading and Uninitialized fall to the else branch and do nothing.
    when (kisResponseAsync) {
      is Success -> {
        // Invoking the Async yields its value, which may be null or another KisResponse subtype;
        // in that case no branch runs.
        when (val response = kisResponseAsync()) {
          is CardPaymentResponse -> {
            // Each response type runs its own finishing observer on the current state.
            withState(fragment.viewModel, KisModuleStateObserver(fragment.viewModel))
          }
          is CancelCardPaymentResponse -> {
            withState(fragment.viewModel, CancelCardPaymentHandler(fragment.viewModel))
          }
          is IssuanceCashReceiptResponse -> {
            withState(fragment.viewModel, IssueCashReceiptOnState(fragment.viewModel))
          }
        }
      }
      is Fail -> {
        // No retry or confirm callbacks are passed here, so the resolver's null defaults apply.
        fragment.kisModuleResolution.handleError(kisResponseAsync.error)
      }
      else -> Unit
    }
  }
}
