/*
 * Rebinds the fragment's text-change listener for each received info, so amount validation
 * compares against its remainBillingAmount, or null when there is no info.
 */
package app.payment.selector

import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo

class PaymentHistoryInfoHandler(private val fragment: PaymentFragment) : (OrderPaymentHistoryInfo?) -> Unit {
    override fun invoke(info: OrderPaymentHistoryInfo?) {
        fragment.onTextChangedListener = {
            PaymentFragment.validateCurrentBillingAmount(fragment, info?.remainBillingAmount)
        }
    }
}
