package app.payment.history

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State

/**
 * Exposes the State::paymentHistoriesAsync reference as a named object, so it can be passed
 * wherever a KProperty1<State, Async<OrderPaymentHistoryInfo>> is expected.
 */
object PaymentHistoryAsyncProperty :
    KProperty1<State, Async<OrderPaymentHistoryInfo>> by State::paymentHistoriesAsync
