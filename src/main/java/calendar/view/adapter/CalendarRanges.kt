/*
 * Computes selection limits and week and month bounds for a date-selector page. Day counts come
 * from rounding the millisecond difference between dates. Week bounds come from stepping a
 * Calendar back to the page's first weekday, and month bounds from the date's year and month. The
 * bounds returned by weekStart, weekEnd, monthStart and monthEnd are clamped into the page's
 * start..end, while the limit checks work on unclamped week starts.
 */
package calendar.view.adapter

import app.calendar.CalendarDate

/**
 * Range rules of the date selector: limits in days, weeks and months, and the week/month bounds a
 * selection snaps to.
 */
object CalendarRanges {
    /**
     * Rounding instead of truncating absorbs a daylight-saving hour, so two midnights 23 hours
     * apart still count as one day.
     */
    private fun calendarDaysBetween(a: CalendarDate, b: CalendarDate): Long =
        Math.round((b.date.time - a.date.time) / 86_400_000.0)

    /** The first day of a week in the calendar: DateSelector keeps it in selectionLimit, a plain page spec in monthCount. */
    private fun weekStartDay(spec: PageSpec): Int =
        ((spec as? DateSelector)?.selectionLimit ?: spec.monthCount).takeIf { it in 1..7 } ?: java.util.Calendar.SUNDAY

    /**
     * Either bound may be null, which leaves that side open; a date outside the page returns the
     * bound itself.
     */
    private fun clampToPage(spec: PageSpec, date: CalendarDate): CalendarDate {
        val start = spec.start
        val end = spec.end
        return when {
            start != null && date.date.before(start.date) -> start
            end != null && date.date.after(end.date) -> end
            else -> date
        }
    }

    /** True when start..end (either order, both days counted) spans at most [limit] days. */
    @JvmStatic
    fun isWithinDayLimit(spec: PageSpec, start: CalendarDate, end: CalendarDate, limit: Int): Boolean =
        Math.abs(calendarDaysBetween(start, end)) + 1 <= limit

    /** True when start..end touches at most [limit] calendar weeks. */
    @JvmStatic
    fun isWithinWeekLimit(spec: PageSpec, start: CalendarDate, end: CalendarDate, limit: Int): Boolean {
        // Unclamped starts are used, so a week cut off by the page edge still counts as a whole
        // week.
        val a = weekStartUnclamped(spec, start)
        val b = weekStartUnclamped(spec, end)
        // Both ends are first snapped to their week start, so the gap is a whole number of weeks:
        // with a Sunday start, a Tuesday and the following Monday are 7 days apart, giving 1 + 1 =
        // 2 weeks.
        return Math.abs(calendarDaysBetween(a, b)) / 7 + 1 <= limit
    }

    /** True when start..end touches at most [limit] calendar months. */
    @JvmStatic
    fun isWithinMonthLimit(spec: PageSpec, start: CalendarDate, end: CalendarDate, limit: Int): Boolean =
        Math.abs((end.year * 12 + end.month) - (start.year * 12 + start.month)) + 1 <= limit

    private fun weekStartUnclamped(spec: PageSpec, date: CalendarDate): CalendarDate {
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date.date
        // The number of days to step back to the week's first day; adding 7 before the modulo
        // keeps it in 0..6, so Tuesday (3) with a Sunday (1) start gives (3 - 1 + 7) % 7 = 2.
        val back = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - weekStartDay(spec) + 7) % 7
        calendar.add(java.util.Calendar.DATE, -back)
        return CalendarDate.fromDate(calendar.time)
    }

    /** The first day of [date]'s week, kept inside the page's start..end. */
    @JvmStatic
    fun weekStart(spec: PageSpec, date: CalendarDate): CalendarDate =
        clampToPage(spec, weekStartUnclamped(spec, date))

    /** The last day of [date]'s week, kept inside the page's start..end. */
    @JvmStatic
    fun weekEnd(spec: PageSpec, date: CalendarDate): CalendarDate {
        val calendar = java.util.Calendar.getInstance()
        calendar.time = weekStartUnclamped(spec, date).date
        // Six days after the unclamped week start gives a seven-day week; clamping can then
        // shorten it at the page's ends.
        calendar.add(java.util.Calendar.DATE, 6)
        return clampToPage(spec, CalendarDate.fromDate(calendar.time))
    }

    /** The first day of [date]'s month, kept inside the page's start..end. */
    @JvmStatic
    fun monthStart(spec: PageSpec, date: CalendarDate): CalendarDate =
        clampToPage(spec, CalendarDate(date.year, date.month, 1))

    /** The last day of [date]'s month, kept inside the page's start..end. */
    @JvmStatic
    fun monthEnd(spec: PageSpec, date: CalendarDate): CalendarDate {
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date.date
        // getActualMaximum gives the month's real length, such as 29 for February in a leap year.
        calendar.set(java.util.Calendar.DATE, calendar.getActualMaximum(java.util.Calendar.DATE))
        return clampToPage(spec, CalendarDate.fromDate(calendar.time))
    }
}
