/*
 * Starts building a cash receipt issuance request from the IssueCashReceiptRequestInfo in the KIS
 * module state. The trigger copies the info fields into factory params in the view model's scope.
 * It then passes buildRequest, the params and CreateIssuanceCashReceiptStateReducer to
 * executeWithArg.
 */
package app.kis.payment

import app.kis.request.IssuanceCashReceiptRequestFactory

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

/**
 * [kis] 현금 영수증 발행 요청 시작.
 */
class CreateIssuanceCashReceiptTrigger(val viewModel: KisModuleViewModel) : Function1<State, Unit> {
  override fun invoke(state: State) {
    // A build still Loading blocks a second launch; any other status, Fail or Success included,
    // lets a new request start.
    if (state.createIssuanceCashReceiptRequestAsync !is Loading &&
        state.requestInfo != null &&
        state.requestInfo is IssueCashReceiptRequestInfo
    ) {
      viewModel.scope.launch {
        // The fields are passed by position, so their order must match the Params constructor.
        val params = IssuanceCashReceiptRequestFactory.Params(
            (state.requestInfo as IssueCashReceiptRequestInfo).requestTime,
            (state.requestInfo as IssueCashReceiptRequestInfo).historyId,
            (state.requestInfo as IssueCashReceiptRequestInfo).bizNo,
            (state.requestInfo as IssueCashReceiptRequestInfo).serialNo,
            (state.requestInfo as IssueCashReceiptRequestInfo).downPasswordNo,
            (state.requestInfo as IssueCashReceiptRequestInfo).requestId,
            (state.requestInfo as IssueCashReceiptRequestInfo).cashReceiptNo,
            (state.requestInfo as IssueCashReceiptRequestInfo).cashReceiptType
        )
        viewModel.executeWithArg(
            viewModel.createIssuanceCashReceiptRequestUseCase::buildRequest,
            params,
            CreateIssuanceCashReceiptRequest.CreateIssuanceCashReceiptStateReducer
        )
      }
    }
  }

}
