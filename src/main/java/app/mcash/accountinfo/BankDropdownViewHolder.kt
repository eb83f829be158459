/*
 * Inflates the bank spinner's dropdown row layout and wraps it, so that BankSpinnerAdapter can
 * reuse the row through the view's tag.
 */
package app.mcash.accountinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.fenvinex.lastmile.riderplus.R

class BankDropdownViewHolder private constructor(val itemView: View) {

    /**
     * The view is looked up on every access, and the non-null assertion throws if the layout has
     * no bankNameText.
     */
    val bankNameText: TextView
        get() = itemView.findViewById<TextView>(R.id.bankNameText)!!

    companion object {
        fun create(context: Context, parent: ViewGroup?): BankDropdownViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and the adapter
            // returns the view itself.
            val view = LayoutInflater.from(context).inflate(R.layout.item_mcash_my_account_info_bank_dropdown, parent, false)
            return BankDropdownViewHolder(view)
        }
    }
}
