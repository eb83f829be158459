package app.payment.history

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory
import util.getResource

class CanceledCardPaymentViewHolder(
    private val rootView: View,
    private val listener: CanceledCardPaymentListener
) : RecyclerView.ViewHolder(rootView) {
    /**
     * The date pattern is read from a string resource and formatted in the device's default
     * locale.
     */
    private val dateFormat = SimpleDateFormat(
        getResource(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    init {
        // This strikes through the billing amount. The OR keeps whatever paint flags the TextView
        // already has.
        itemView.findViewById<TextView>(R.id.billingAmountText)
            .apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    interface CanceledCardPaymentListener {
        fun onCancelCardPaymentClicked(payment: CanceledCardPaymentHistory)
    }

    companion object
}
