package app.payment.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory
import util.getResource

class IssuedCashPaymentViewHolder(
    private val rootView: View,
    private val listener: IssuedCashPaymentListener
) : RecyclerView.ViewHolder(rootView) {
    /**
     * The created-at pattern comes from a string resource and uses the default locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        getResource(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    /**
     * This is the listener supplied through the constructor. It receives an
     * IssuedCashPaymentHistory.
     */
    interface IssuedCashPaymentListener {
        fun onIssuedCashPaymentClicked(issuedCashPayment: IssuedCashPaymentHistory)
    }

    companion object
}
