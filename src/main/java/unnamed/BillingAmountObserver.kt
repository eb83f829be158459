/*
 * Runs three observers of OrderPaymentHistoryInfo on PaymentFragment, selected by id. Each one
 * ignores null data. Id 0 writes the total billing amount with the money_format string. Id 1
 * writes the remaining amount, or hands a zero balance to showNoRemainingBilling. Id 2 fills the
 * amount input with the remaining amount, but only while the input is blank. Any id outside 0 to 2
 * throws NullPointerException.
 */
package unnamed

import android.widget.TextView
import app.di.ResourceIds
import app.payment.selector.PaymentFragment
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.widget.ClearEditText

class BillingAmountObserver(
    val id: Int,
    val receiver: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    // id selects which of the merged payment observers runs
    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                val orderPaymentHistoryInfo = obj as OrderPaymentHistoryInfo?
                if (orderPaymentHistoryInfo != null) {
                    val textView = (receiver as PaymentFragment).findCachedViewById(ResourceIds.totalBillingAmountText) as TextView
                    val paymentFragment = receiver
                    textView.text = paymentFragment.getString(R.string.money_format, orderPaymentHistoryInfo.totalBillingAmount)
                }
            }
            1 -> {
                val orderPaymentHistoryInfo2 = obj as OrderPaymentHistoryInfo?
                if (orderPaymentHistoryInfo2 != null) {
                    // A balance of exactly 0L switches to the no-remaining state instead of a
                    // formatted zero. For example, 0 calls showNoRemainingBilling, while 15000 is
                    // formatted into the text view.
                    if (orderPaymentHistoryInfo2.remainBillingAmount == 0L) {
                        (receiver as PaymentFragment).showNoRemainingBilling()
                    } else {
                        val textView2 = (receiver as PaymentFragment).findCachedViewById(ResourceIds.remainBillingAmountText) as TextView
                        val paymentFragment2 = receiver
                        textView2.text = paymentFragment2.getString(R.string.money_format, orderPaymentHistoryInfo2.remainBillingAmount)
                    }
                }
            }
            2 -> {
                val orderPaymentHistoryInfo3 = obj as OrderPaymentHistoryInfo?
                if (orderPaymentHistoryInfo3 != null) {
                    val clearEditText = (receiver as PaymentFragment).findCachedViewById(ResourceIds.currentBillingAmountInput) as ClearEditText
                    val text = clearEditText.text
                    // Only a null or blank input is filled, so an amount the user has typed is
                    // never overwritten by later updates.
                    if (text == null || text.isBlank()) {
                        val clearEditText2 = receiver.findCachedViewById(ResourceIds.currentBillingAmountInput) as ClearEditText
                        // The value is the plain Long string without money formatting, so 15000
                        // becomes "15000".
                        clearEditText2.setText(orderPaymentHistoryInfo3.remainBillingAmount.toString())
                        val text2 = clearEditText2.text
                        // The cursor moves to the end of the inserted text, or to position 0 if
                        // the text is null.
                        clearEditText2.setSelection(text2?.length ?: 0)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
