package app.kis.payment

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State

/**
 * [kis] 결제 취소 거래 종료 요청의 비동기 프로퍼티.
 */
val FinishingCancelCardPaymentProperty: KProperty1<State, Async<*>> =
    State::finishingCancelCardPaymentTransactionAsync
