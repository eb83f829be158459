package app.kis.payment

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

class CreateCardPaymentRequest {

  object CreateCardPaymentStateReducer : Function2<State, Async<KisRequest>, State> {

    /**
     * kisRequest changes only on Success, so Loading and Fail keep the previous value. The async
     * field always follows.
     */
    override fun invoke(state: State, async: Async<KisRequest>): State {
      return state
          .run { if (async is Success) copy(kisRequest = async()) else state }
          .copy(createCardPaymentRequestAsync = async)
    }
  }
}
