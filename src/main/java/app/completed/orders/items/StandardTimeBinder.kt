/*
 * Hands one fixed standard time to a view holder's onTimeTick, and skips holders that are not
 * ContentViewHolder, such as headers.
 */
package app.completed.orders.items

import androidx.recyclerview.widget.RecyclerView
import app.ui.order.click.ContentViewHolder
import java.util.Date

internal class StandardTimeBinder(private val standardTime: Date) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ContentViewHolder)?.onTimeTick?.invoke(standardTime)
    }
}
