/*
 * Defines the value each drawn day is described by, and a factory that builds it as an immutable
 * data class.
 */
package app.calendar.draw

import app.calendar.CalendarDate
import app.calendar.DayType

/**
 * A simple [CalendarDay] interface with it's building block.
 */
interface CalendarDay {

    val date: CalendarDate

    val dayType: DayType

    val isToday: Boolean

    val dayIndexInWeek: Int

    companion object {
        /**
         * Arguments map one-to-one onto Impl; weekIndex and payload are reachable only by casting
         * to Impl, not through the interface.
         */
        fun create(date: CalendarDate, dayType: DayType, today: Boolean, weekIndex: Int, dayIndexInWeek: Int, payload: Any?): CalendarDay =
            Impl(date, dayType, today, weekIndex, dayIndexInWeek, payload)
    }

    data class Impl(
        override val date: CalendarDate,
        override val dayType: DayType,
        private val today: Boolean,
        val weekIndex: Int,
        override val dayIndexInWeek: Int,
        val payload: Any?
    ) : CalendarDay {

        /**
         * Reads the private flag today; equals and hashCode of Impl also compare it along with the
         * other five constructor values.
         */
        override val isToday: Boolean
            get() = today
    }
}
