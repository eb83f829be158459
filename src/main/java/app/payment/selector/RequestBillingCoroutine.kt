/*
 * Runs the payment-history request for the view model's order through executeWithArg and reduces
 * each result with BillingStateReducer.
 */
package app.payment.selector

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.PaymentSelectorViewModel

suspend fun RequestBillingCoroutine(owner: PaymentSelectorViewModel) {
    owner.executeWithArg(
        BillingRequestFunction(owner.paymentHistoriesUseCase)::invoke,
        owner.orderId,
        BillingStateReducer
    )
}
