/*
 * Starts building a card payment cancellation request from the CancelCardRequestInfo in the KIS
 * module state, then folds the result back into that state. The trigger copies the cancel fields
 * into factory params inside the view model's scope. It then passes buildRequest, the params and
 * the reducer to executeWithArg.
 */
package app.kis.payment

import app.kis.request.CancelCardPaymentRequestFactory
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentRequest

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

/**
 * [kis] 신용카드 결제 취소 요청 시작.
 */
class CancelCardPaymentTrigger(
    val viewModel: KisModuleViewModel
) : Function1<State, Unit> {

  override fun invoke(state: State) {
    // Only a request still Loading blocks this. Uninitialized, Fail or an earlier Success all
    // allow a new launch.
    if (state.createCancelCardPaymentRequestAsync !is Loading &&
        state.requestInfo != null &&
        state.requestInfo is CancelCardRequestInfo
    ) {
      viewModel.scope.launch {
        val info = state.requestInfo as CancelCardRequestInfo
        val params = CancelCardPaymentRequestFactory.Params(
            info.requestTime,
            info.approvalNo,
            info.approvalDate,
            info.bizNo,
            info.serialNo,
            info.downPasswordNo,
            info.requestId
        )
        viewModel.executeWithArg(
            viewModel.createCancelCardPaymentRequestUseCase::buildRequest,
            params,
            CancelCardPaymentStateReducer
        )
      }
    }
  }

  object CancelCardPaymentStateReducer : Function2<State, Async<CancelCardPaymentRequest>, State> {

    override fun invoke(state: State, async: Async<CancelCardPaymentRequest>): State {
      // On Success the built request goes into kisRequest before the status copy, so both changes
      // survive; Loading or Fail change only the status.
      return state
          .run { if (async is Success) copy(kisRequest = async()) else state }
          .copy(createCancelCardPaymentRequestAsync = async)
    }
  }
}
