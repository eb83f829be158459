/*
 * Lets DiffUtil compare two payment history lists so the list can update only the rows that
 * changed.
 */
package app.payment.history

import androidx.recyclerview.widget.DiffUtil
import net.fenvinex.lastmile.riderplus.domain.model.PaymentHistory

class PaymentHistoryDiffCallback(
    prev: List<PaymentHistory>,
    curr: List<PaymentHistory>
) : DiffUtil.Callback() {
    private val oldList = prev
    private val newList = curr
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    /**
     * Rows count as the same item when their ids match, even if other fields differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Uses equals, so an entry with the same id but a changed field is kept in place and rebound
     * rather than removed and re-added.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
