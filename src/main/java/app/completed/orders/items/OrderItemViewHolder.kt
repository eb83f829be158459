/*
 * Holds one inflated date-header row and sets its text; the private constructor leaves the
 * companion's create as the only way to build one.
 */
package app.completed.orders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.fenvinex.lastmile.riderplus.R

class OrderItemViewHolder private constructor(
    val root: View
) : RecyclerView.ViewHolder(root) {

    var extras: HashMap<*, *>? = null


    /** Shows the date header's title. */
    fun bindDate(title: String) {
        // The lookup repeats on each bind, and a layout without dateText is left untouched rather
        // than causing a crash.
        root.findViewById<TextView>(R.id.dateText)?.text = title
    }

    companion object ViewHolderCompanion {
        /** A date-header row; RecyclerView attaches it itself. */
        fun create(parent: ViewGroup) = OrderItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_completed_order_date_header, parent, false)
        )
    }
}
