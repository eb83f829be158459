package app.calendar

sealed class RangeLimit {

    data class MonthRange(val selectLimitMonth: Int? = null) : RangeLimit()
    data class WeekRange(val selectLimitWeek: Int? = null) : RangeLimit()
    data class DayRange(val selectLimitDay: Int? = null) : RangeLimit()

    object NoLimit : RangeLimit()

}
