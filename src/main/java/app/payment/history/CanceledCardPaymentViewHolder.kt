/*
 * Holds a payment history row for a canceled card payment, with a date formatter and a click
 * listener for that row. Its amount text is shown struck through.
 */
package app.payment.history

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory

class CanceledCardPaymentViewHolder(
    val containerView: View,
    @JvmField val callback: CanceledCardPaymentListener
) : RecyclerView.ViewHolder(containerView) {
    /**
     * Built once per holder from a format string resource and the device locale, so it can be
     * reused on every bind.
     */
    val dateFormat = SimpleDateFormat(
        containerView.context.getString(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    init {
        // The not-null assertion throws if the inflated layout has no billingAmountText view.
        // Or-ing the flag keeps any paint flags already set.
        itemView.findViewById<TextView>(R.id.billingAmountText)!!
            .apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    interface CanceledCardPaymentListener {
        fun onCanceledCardPaymentClick(payment: CanceledCardPaymentHistory)
    }

    companion object
}
