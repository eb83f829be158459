/*
 * Holds a payment history row for a cash payment, with a date formatter and a listener for two
 * separate actions on that row.
 */
package app.payment.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory

class CashPaymentHistoryViewHolder(
    val containerView: View,
    @JvmField val callback: CashPaymentHistoryListener
) : RecyclerView.ViewHolder(containerView) {
    val dateFormat = SimpleDateFormat(
        containerView.context.getString(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    /**
     * The payment click and the receipt click each pass the same CashPaymentHistory, so the
     * receiver tells the two actions apart by method.
     */
    interface CashPaymentHistoryListener {
        fun onCashPaymentClick(cashPayment: CashPaymentHistory)
        fun onCashReceiptClick(cashPayment: CashPaymentHistory)
    }

    companion object
}
