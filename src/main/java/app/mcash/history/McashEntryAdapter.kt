/*
 * Fills each McashEntry row built by McashEntryViewHolder. Unfinished entries show a status label
 * and completed ones a date. The reference line joins name and reference number. The amount and
 * withholding tax take their sign only from a type-based prefix, printed before the absolute
 * value.
 */
package app.mcash.history

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.ResourceIds
import app.ui.click.LoadMoreAdapter
import kotlin.math.absoluteValue
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.McashEntry
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryStatus
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryType
import util.android.setTextColorRes
import util.ViewUtils

internal class McashEntryAdapter : LoadMoreAdapter<McashEntry, Unit>() {

    override fun createItem(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        McashEntryViewHolder.create(parent)

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Only McashEntryViewHolder rows are bound; other holder types return before items is
        // indexed.
        if (holder !is McashEntryViewHolder) return
        val entry = items[position]

        (holder.findCachedViewById(ResourceIds.statusText) as TextView).setTextColorRes(
            if (entry.status == McashEntryStatus.PROCESSING_DELAYED || entry.status == McashEntryStatus.PENDING) R.color.text_highlight else R.color.text_on_surface_87
        )

        (holder.findCachedViewById(ResourceIds.statusText) as TextView).isVisible = entry.status != McashEntryStatus.COMPLETED
        (holder.findCachedViewById(ResourceIds.statusText) as TextView).text = when (entry.status) {
            // COMPLETED needs no text because the label is hidden for it; PENDING and
            // PROCESSING_DELAYED share the delay string and the highlight color.
            McashEntryStatus.COMPLETED -> null
            McashEntryStatus.PENDING -> ViewUtils.getString(holder, R.string.mcash_history_entry_delay)
            McashEntryStatus.PROCESSING -> ViewUtils.getString(holder, R.string.mcash_history_entry_processing)
            McashEntryStatus.PROCESSING_DELAYED -> ViewUtils.getString(holder, R.string.mcash_history_entry_delay)
        }

        (holder.findCachedViewById(ResourceIds.dateText) as TextView).isVisible = entry.status == McashEntryStatus.COMPLETED
        (holder.findCachedViewById(ResourceIds.dateText) as TextView).text = entry.createdAt?.let { holder.dateFormat.format(it) }

        (holder.findCachedViewById(ResourceIds.referenceText) as TextView).text = entry.referenceNumber.takeIf {
            // A null or empty reference number falls back to the bare name, e.g. name "A" with
            // reference "12" shows "A : 12", but with "" shows just "A".
            it.isNullOrEmpty().not()
        }?.let {
            "${entry.correspondingName} : ${entry.referenceNumber}"
        } ?: entry.correspondingName

        (holder.findCachedViewById(ResourceIds.descriptionText) as TextView).text = entry.description
        (holder.findCachedViewById(ResourceIds.amountText) as TextView).text =
            "${ViewUtils.getSignPrefix(entry.type)} ${ViewUtils.getString(holder, R.string.money_format, entry.amount.absoluteValue)}"

        // Deposits use the normal color and withdrawals the highlight color, whatever the sign of the
        // amount.
        (holder.findCachedViewById(ResourceIds.amountText) as TextView).setTextColorRes(
            when (entry.type) {
                McashEntryType.DEPOSIT -> R.color.text_on_surface_87
                McashEntryType.WITHDRAW -> R.color.text_highlight
            }
        )

        (holder.findCachedViewById(ResourceIds.withholdingTaxText) as TextView).isVisible = entry.withholdingTax != null
        (holder.findCachedViewById(ResourceIds.withholdingTaxText) as TextView).text = entry.withholdingTax?.let {
            // Visible only when withholdingTax is non-null; the prefix is joined without the space
            // used on the amount line, e.g. 1500 becomes the prefix followed by "1,500" under an
            // English locale.
            ViewUtils.getString(
                holder,
                R.string.mcash_history_withholding_tax,
                "${ViewUtils.getSignPrefix(entry.type)}${it.absoluteValue.run { String.format("%,d", this) }}"
            )
        }
    }
}
