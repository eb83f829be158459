/*
 * Given a list of KIS replies, picks the one belonging to the request held in state. It then
 * pushes a state change to the view model. A request of any other type, or no match, ends in the
 * no-response error state.
 */
package app.kis.payment

import unnamed.KisStateMapper

import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

internal class ResponseMatcher(
  private val viewModel: KisModuleViewModel,
  private val responses: List<KisResponse>
) :
  (State) -> Unit {
  override fun invoke(state: State) {
    // With no pending request the method returns early and state is left untouched.
    val currentRequest = state.kisRequest ?: return

    // NOTE: 요청한 결제에 대해 적절한 응답 찾기.
    val response = when (currentRequest) {
      is CardPaymentRequest -> responses.lastOrNull {
        // lastOrNull means the newest reply wins when several match. Both orderId and uuid must
        // equal the request's, and the reply type must pair with the request type.
        it is CardPaymentResponse
            && currentRequest.orderId == it.orderId
            && currentRequest.uuid == it.uuid
      }
      is CancelCardPaymentRequest -> responses.lastOrNull {
        it is CancelCardPaymentResponse
            && currentRequest.orderId == it.orderId
            && currentRequest.uuid == it.uuid
      }

      is IssuanceCashReceiptRequest -> responses.lastOrNull {
        it is IssuanceCashReceiptResponse &&
            currentRequest.orderId == it.orderId &&
            currentRequest.uuid == it.uuid
      }

      else -> null
    }

    when {
      // Example: a CardPaymentRequest with no CardPaymentResponse of the same orderId and uuid
      // gives null here. That leads to Fail(NoResponseError). A matched reply of type CANCEL is
      // treated the same way.
      response == null || response.replyType == ReplyType.CANCEL -> ErrorStateReducer
      // FAILURE replies and all other replies both go to KisStateMapper, differing only in the
      // first argument.
      response.replyType == ReplyType.FAILURE -> KisStateMapper(0, response)
      else -> KisStateMapper(1, response)
    }.also { viewModel.setStateAction(it) }
  }
}
