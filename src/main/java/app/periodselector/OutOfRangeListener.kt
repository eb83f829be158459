/*
 * Handles the calendar's out-of-range callback for the period dialog. A tap there logs an
 * analytics click and shows a toast saying that dates after today cannot be chosen.
 */
package app.periodselector

import app.analytics.category.PeriodLookupLogScreen
import app.calendar.CalendarDate
import calendar.listener.DateSelectionListener
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class OutOfRangeListener(private val fragment: PeriodSelectorDialog) : DateSelectionListener {

    override fun onDateSelected(startDate: CalendarDate, selectedDate: CalendarDate) { }

    override fun onDateDeselected(endDate: CalendarDate, selectedDate: CalendarDate) {
        PeriodLookupLogScreen.createEvent("클릭").apply {
            label = "오늘_이후_조회"
        }.show()
        ViewUtils.showToast(fragment, R.string.mcash_history_selector_cannot_select_dates_after_today)
    }
}
