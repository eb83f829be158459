/*
 * Adds a selection state to a calendar day. DayWrapper forwards every CalendarDay member to a base
 * day and carries one DaySelection, which SelectableCalendarView2 builds for each day it draws.
 */
package calendar.view.adapter

import app.calendar.draw.CalendarDay

interface SelectableDay : CalendarDay {
    val selection: DaySelection

    companion object {}

    sealed class DaySelection {
        object NoneSelection : DaySelection()
        object UnselectedDay : DaySelection()

        class SelectedDay(val shape: DayShape) : DaySelection() {
            /**
             * Two SelectedDay values are equal exactly when their shapes match, so selections
             * compare by value rather than by identity.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SelectedDay) return false

                if (shape != other.shape) return false

                return true
            }

            override fun hashCode(): Int {
                return shape.hashCode()
            }

            override fun toString(): String {
                return "Selected(shape=$shape)"
            }
        }

        // TODO: Rename this
        enum class DayShape {
            ONE_DAY, START, MIDDLE, END
        }
    }

    /**
     * CalendarDay by base delegates all interface members to base; only selection is stored here.
     */
    class DayWrapper(
            private val base: CalendarDay,
            override val selection: DaySelection
    ) : SelectableDay, CalendarDay by base
}
