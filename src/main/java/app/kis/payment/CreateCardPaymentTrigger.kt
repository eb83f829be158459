/*
 * Starts building a card payment request from the CardRequestInfo in the KIS module state. When no
 * build is already Loading, the trigger copies the info fields into factory params inside the view
 * model's scope. It then hands buildRequest, the params and CreateCardPaymentStateReducer to
 * executeWithArg.
 */
package app.kis.payment

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import app.kis.request.CardPaymentRequestFactory
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

/**
 * [kis] 신용카드 결제 요청 시작.
 */
class CreateCardPaymentTrigger(val viewModel: KisModuleViewModel) : Function1<State, Unit> {
  override fun invoke(state: State) {
    if (state.createCardPaymentRequestAsync !is Loading &&
        state.requestInfo != null &&
        state.requestInfo is CardRequestInfo
    ) {
      viewModel.scope.launch {
        // The casts hold because the guard checked this same state snapshot.
        val params = CardPaymentRequestFactory.Params(
            (state.requestInfo as CardRequestInfo).requestTime,
            (state.requestInfo as CardRequestInfo).bizNo,
            (state.requestInfo as CardRequestInfo).serialNo,
            (state.requestInfo as CardRequestInfo).requestId,
            (state.requestInfo as CardRequestInfo).downPasswordNo
        )
        viewModel.executeWithArg(
            viewModel.createCardPaymentRequestUseCase::buildRequest,
            params,
            CreateCardPaymentRequest.CreateCardPaymentStateReducer
        )
      }
    }
  }

}
