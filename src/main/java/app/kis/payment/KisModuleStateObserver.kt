/*
 * Reacts to a state change by submitting the module's card payment response to the finishing use
 * case in the view model's scope. The resulting Async is stored in state and requestInfo is
 * cleared.
 */
package app.kis.payment

import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

class KisModuleStateObserver(
    private val viewModel: KisModuleViewModel
) : Function1<State, Unit> {

    override fun invoke(state: State) {
        // Do not start a second finishing transaction while one is still loading
        if (state.finishingCardPaymentTransactionAsync !is com.airbnb.mvrx.Loading) {
            val kisResponse = state.kisResponseAsync()
            // Throws IllegalArgumentException when the response is absent or is not a
            // CardPaymentResponse, so nothing is submitted.
            require(kisResponse is CardPaymentResponse)

            viewModel.scope.launch {
                viewModel.executeWithArg(
                    viewModel.finishingCardPaymentTransactionUseCase::submitCardPayment,
                    kisResponse
                ) { async -> copy(requestInfo = null, finishingCardPaymentTransactionAsync = async) }
            }
        }
    }
}
