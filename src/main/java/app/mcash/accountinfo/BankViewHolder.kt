/*
 * Inflates the collapsed-spinner row layout for a bank and keeps the view, which
 * BankSpinnerAdapter.getView reuses through the view's tag.
 */
package app.mcash.accountinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.fenvinex.lastmile.riderplus.R

class BankViewHolder private constructor(val itemView: View) {

    /**
     * Resolved by findViewById on each read, and the non-null assertion throws if the id is
     * missing from the layout.
     */
    val bankNameText: TextView
        get() = itemView.findViewById<TextView>(R.id.bankNameText)!!

    companion object {
        fun create(context: Context, parent: ViewGroup?): BankViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_mcash_my_account_info_bank, parent, false)
            return BankViewHolder(view)
        }
    }
}
