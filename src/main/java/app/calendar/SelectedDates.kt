/*
 * Start and end of a date selection; either one may be unset.
 */
package app.calendar

data class SelectedDates(
    val start: CalendarDate?,
    val end: CalendarDate?
)
