/*
 * Wraps the view model's createCardPayment call as a no-argument function, usable wherever a plain
 * callback is expected.
 */
package app.kis.payment

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel

/**
 * [KisModuleViewModel.createCardPayment] 를 호출하는 `thunk`.
 */
internal class CreateCardPaymentRef(private val model: KisModuleViewModel) : () -> Unit {

    override fun invoke() {
        model.createCardPayment()
    }
}
