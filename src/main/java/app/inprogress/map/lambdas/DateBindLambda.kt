/*
 * Passes a Date fixed at construction to one row's onTimeChanged callback, so that row's time
 * display can be refreshed in place.
 */
package app.inprogress.map.lambdas

import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import kotlin.jvm.internal.Lambda

class DateBindLambda(
    val date: Date
) : Lambda<Unit>(1), (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? OrderViewHolder
        if (holder != null) {
            holder.onTimeChanged.invoke(date)
        }
    }
}
