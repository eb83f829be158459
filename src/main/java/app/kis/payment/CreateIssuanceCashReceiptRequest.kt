/*
 * Holds the reducer that merges a cash receipt issuance build result into State. For Success the
 * built request replaces kisRequest. For every status, Loading and Fail included,
 * createIssuanceCashReceiptRequestAsync is then set to the given async.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptRequest

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisRequest
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

class CreateIssuanceCashReceiptRequest {

    /**
     * [mvrx] 현금 영수증 발행 요청.
     */
    object CreateIssuanceCashReceiptStateReducer : Function2<State, Async<IssuanceCashReceiptRequest>, State> {

        override fun invoke(state: State, async: Async<IssuanceCashReceiptRequest>): State {
            return state
                .run { if (async is Success) copy(kisRequest = async()) else state }
                .copy(createIssuanceCashReceiptRequestAsync = async)
        }
    }

}
