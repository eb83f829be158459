/*
 * Holds the reducer for card payment request building: a Success stores the built request in
 * kisRequest, and every status, Loading or Fail included, is recorded in
 * createCardPaymentRequestAsync.
 */
package app.kis.payment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

class CreateCardPaymentRequest {

  object CreateCardPaymentStateReducer : Function2<State, Async<CardPaymentRequest>, State> {

    override fun invoke(state: State, async: Async<CardPaymentRequest>): State {
      return state
          .run { if (async is Success) copy(kisRequest = async()) else state }
          .copy(createCardPaymentRequestAsync = async)
    }
  }
}
