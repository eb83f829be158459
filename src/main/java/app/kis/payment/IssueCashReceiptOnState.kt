/*
 * Reacts to a State update by submitting the cash receipt response. It returns early while the
 * finishing transaction is Loading. Otherwise it reads the KIS response and launches
 * issueCashReceiptCoroutine in the view model's scope.
 */
package app.kis.payment

import com.airbnb.mvrx.Loading

import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

class IssueCashReceiptOnState(
    private val viewModel: KisModuleViewModel
) : (State) -> Unit {

    override fun invoke(state: State) {
        // 이미 로딩 중일 경우 중복 호출 방지.
        if (state.finishingIssuanceCashReceiptTransactionAsync is Loading) {
            return
        }

        val issuanceCashReceiptResponse = state.kisResponseAsync()
        // require throws IllegalArgumentException when the response is null or of another type. So
        // this handler may run only after a cash receipt response has arrived.
        require(issuanceCashReceiptResponse is IssuanceCashReceiptResponse)
        viewModel.scope.launch {
            issueCashReceiptCoroutine(
                viewModel,
                issuanceCashReceiptResponse
            )
        }
    }
}
