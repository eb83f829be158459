/*
 * Exposes State::requestCashPaymentAsync as a KProperty1. CashPaymentStateHandler checks this
 * field for Loading, and RequestCashPaymentReducer writes it.
 */
package app.payment.selector

import app.kis.payment2.CashPaymentUseCase

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

val RequestCashPaymentAsyncProperty: KProperty1<State, Async<CashPaymentUseCase.CashPaymentResult>>
        get() = State::requestCashPaymentAsync
