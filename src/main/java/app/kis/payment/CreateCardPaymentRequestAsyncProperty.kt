package app.kis.payment

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

/**
 * [kis] 카드 결제 요청의 비동기 프로퍼티.
 */
val CreateCardPaymentRequestAsyncProperty: KProperty1<State, Async<*>> =
    State::createCardPaymentRequestAsync
