/*
 * Feeds the mutable banks list to a spinner, building the closed view with BankViewHolder and the
 * dropdown rows with BankDropdownViewHolder. Each holder is stored as its row's tag, so a recycled
 * convertView gives its holder back without another inflate. Callers fill banks directly, and a
 * change shows only after the adapter is told its data changed.
 */
package app.mcash.accountinfo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import net.fenvinex.lastmile.riderplus.domain.model.Bank

/**
 * Adapter for display bank lists of bank spinner
 */
class BankSpinnerAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Backing list read by position. getCount returns its size, so valid positions run from 0 to
     * size - 1, and an index past the end throws.
     */
    val banks: MutableList<Bank> = mutableListOf()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: BankDropdownViewHolder

        if (convertView == null) {
            holder = BankDropdownViewHolder.create(context, parent)
            holder.itemView.setTag(holder)
        } else {
            // Assumes any convertView passed here was created by this method, so its tag is a
            // BankDropdownViewHolder.
            holder = convertView.tag as BankDropdownViewHolder
        }

        val bank = banks[position]
        holder.bankNameText.text = bank.name

        return holder.itemView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: BankViewHolder

        if (convertView == null) {
            holder = BankViewHolder.create(context, parent)
            holder.itemView.setTag(holder)
        } else {
            holder = convertView.tag as BankViewHolder
        }

        val bank = banks[position]
        holder.bankNameText.text = bank.name

        return holder.itemView
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so a bank is identified by its position through getItem.
        return 0
    }

    override fun getItem(position: Int): Any {
        return banks[position]
    }

    override fun getCount(): Int {
        return banks.size
    }
}
