package app.payment.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import util.getResource

class CashPaymentHistoryViewHolder(
    private val rootView: View,
    private val listener: CashPaymentHistoryListener
) : RecyclerView.ViewHolder(rootView) {
    /**
     * The created-at pattern comes from a string resource and uses the default locale.
     */
    private val dateFormat = SimpleDateFormat(
        getResource(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    /**
     * This listener has two separate callbacks, one for the payment and one for its cash receipt.
     * Both receive the same CashPaymentHistory.
     */
    interface CashPaymentHistoryListener {
        fun onCashPaymentClicked(cashPayment: CashPaymentHistory)
        fun onCashReceiptClicked(cashPayment: CashPaymentHistory)
    }

    companion object
}
