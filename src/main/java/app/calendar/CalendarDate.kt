/*
 * Holds a year, a one-based month and a day, and computes the matching Date at local midnight;
 * fromDate converts a Date back the other way.
 */
package app.calendar

import java.util.Calendar
import java.util.Date

data class CalendarDate(@JvmField val year: Int, @JvmField val month: Int, @JvmField val day: Int) {

    val date: Date

    init {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1. A day past the end of the month rolls
        // into the next month because Calendar is lenient by default.
        calendar.set(year, month - 1, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        date = calendar.time
    }

    companion object Factory {
        fun fromDate(date: Date): CalendarDate {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return CalendarDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

}
