/*
 * Holds one inflated timestamp-header row and writes a title into its text view; rows are made
 * only through the companion's create, since the constructor is private.
 */
package app.completed.orders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.fenvinex.lastmile.riderplus.R

class OrderItemHolder private constructor(
    val root: View
) : RecyclerView.ViewHolder(root) {

    var extras: HashMap<*, *>? = null


    /** Shows the timestamp header's title. */
    fun setTitle(title: String) {
        // The view is looked up on every call, and if timestampText is missing from the layout the
        // row stays unchanged instead of throwing.
        root.findViewById<TextView>(R.id.timestampText)?.text = title
    }

    companion object HolderCompanion {
        /** A timestamp-header row; RecyclerView attaches it itself. */
        fun create(parent: ViewGroup) = OrderItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_completed_order_timestamp_header, parent, false)
        )
    }
}
