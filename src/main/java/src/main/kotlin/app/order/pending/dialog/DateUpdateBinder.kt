/*
 * Pushes a fixed reference time into one view holder; holders other than ContentViewHolder are
 * left untouched.
 */
package app.order.pending.dialog

import androidx.recyclerview.widget.RecyclerView
import app.ui.order.click.ContentViewHolder
import java.util.Date

class DateUpdateBinder(
    val date: Date
) : (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ContentViewHolder)?.changeLastUpdated(date)
    }
}
