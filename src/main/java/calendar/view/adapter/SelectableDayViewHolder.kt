/*
 * Holds one SelectableCalendarView2 as the item view and exposes it so the adapter can rebind it.
 */
package calendar.view.adapter

import androidx.recyclerview.widget.RecyclerView

internal class SelectableDayViewHolder(
        val calendarView: SelectableCalendarView2
) : RecyclerView.ViewHolder(calendarView) {
    companion object
}
