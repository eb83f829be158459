/*
 * Holds a payment history row for a card payment, with a date formatter and a listener that
 * receives the clicked card payment.
 */
package app.payment.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory

class CardPaymentHistoryViewHolder(
    val containerView: View,
    @JvmField val callback: CardPaymentHistoryListener
) : RecyclerView.ViewHolder(containerView) {
    /**
     * Created once per holder from a format string resource and the default locale.
     */
    val dateFormat = SimpleDateFormat(
        containerView.context.getString(R.string.payment_history_created_at_format),
        Locale.getDefault()
    )

    interface CardPaymentHistoryListener {
        fun onCardPaymentClick(cardPayment: CardPaymentHistory)
    }

    companion object
}
