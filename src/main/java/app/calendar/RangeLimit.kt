/*
 * Closed set of range limit kinds, each optionally carrying a numeric limit, plus NoLimit.
 */
package app.calendar

sealed class RangeLimit {

    data class MonthLimit(val limit: Int? = null) : RangeLimit()
    data class WeekLimit(val limit: Int? = null) : RangeLimit()
    data class DayLimit(val limit: Int? = null) : RangeLimit()

    object NoLimit : RangeLimit()

}
