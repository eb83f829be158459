/*
 * Holds a payment history row that has only a date formatter and a struck-through amount, with no
 * click listener.
 */
package app.payment.history

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R

class PaymentHistoryBaseViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {
    val dateFormat = SimpleDateFormat(
        containerView.context.getString(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    init {
        // The not-null assertion throws if the layout lacks billingAmountText; the strike-through
        // flag is added to the existing paint flags.
        itemView.findViewById<TextView>(R.id.billingAmountText)!!
            .apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    companion object
}
