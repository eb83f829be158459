/*
 * Wraps one MonthView as a RecyclerView item for CalendarAdapter's binding.
 */
package calendar.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.calendar.draw.MonthView

class CalendarViewHolder(val calendarView: MonthView) : RecyclerView.ViewHolder(calendarView) {
    companion object
}
