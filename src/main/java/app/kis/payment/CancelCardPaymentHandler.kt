/*
 * Finishes a card-payment cancel: unless finishing is already loading, it passes the state's
 * cancel response to the view model's finishing use case in the view model scope, then clears
 * kisRequest and records the async result in state.
 */
package app.kis.payment

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentResponse
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

internal class CancelCardPaymentHandler(private val viewModel: KisModuleViewModel) : (State) -> Unit {

    override fun invoke(state: State) {
        // 취소 거래 마무리 요청이 진행 중이면 다시 호출하지 않는다.
        if (state.finishingCancelCardPaymentTransactionAsync is Loading) return
        val response = state.kisResponseAsync()
        // Fails with IllegalArgumentException unless the response is present and is a cancel
        // response.
        require(response is CancelCardPaymentResponse)

        viewModel.scope.launch {
            viewModel.executeWithArg(
                viewModel.finishingCancelCardPaymentTransactionUseCase::cancelCardPayment,
                response
            ) { async ->
                copy(kisRequest = null, finishingCancelCardPaymentTransactionAsync = async)
            }
        }
    }
}
