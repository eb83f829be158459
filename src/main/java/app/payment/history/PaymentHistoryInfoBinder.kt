/*
 * Binds the order payment summary to the fragment. Both billing amount texts are formatted with
 * the money string, and the adapter's item list is replaced with the new histories, animated
 * through DiffUtil when possible and otherwise redrawn in full.
 */
package app.payment.history

import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment

class PaymentHistoryInfoBinder(
    private val fragment: PaymentHistoryFragment
) : Function1<OrderPaymentHistoryInfo?, Unit> {

    override fun invoke(orderPaymentHistoryInfo: OrderPaymentHistoryInfo?) {
        // The !! throws if the view lacks this text; a null info sets the text to null, which
        // empties it.
        fragment.requireView()
            .findViewById<TextView>(ResourceIds.totalBillingAmountText)!!.text =
            orderPaymentHistoryInfo?.let {
                val totalBillingAmount = it.totalBillingAmount
                fragment.requireContext().getString(
                    R.string.money_format_with_unit,
                    totalBillingAmount
                )
            }

        fragment.requireView()
            .findViewById<TextView>(ResourceIds.remainBillingAmountText)!!.text =
            orderPaymentHistoryInfo?.let {
                val remainBillingAmount = it.remainBillingAmount
                fragment.requireContext().getString(
                    R.string.money_format_with_unit,
                    remainBillingAmount
                )
            }

        // The adapter's list is edited in place rather than replaced.
        val items = fragment.adapter.items
        val paymentHistories = orderPaymentHistoryInfo?.histories ?: emptyList()
        // Animate changes only when both the old and the new list have entries
        if (paymentHistories.isNotEmpty() && items.isNotEmpty()) {
            // The diff must be calculated before items is cleared, since the callback holds this
            // same list as its old side.
            val paymentHistoryDiffCallback = PaymentHistoryDiffCallback(items, paymentHistories)
            val diffResult = DiffUtil.calculateDiff(paymentHistoryDiffCallback)
            items.apply {
                clear()
                addAll(paymentHistories)
            }
            diffResult.dispatchUpdatesTo(fragment.adapter.observer)
        } else {
            items.apply {
                clear()
                addAll(paymentHistories)
            }
            // When either list is empty there is nothing to match, so the whole list is redrawn,
            // for example on first load or when the histories become empty.
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
