/*
 * Adds date selection to page settings: a current SelectedDates, a RangeLimit kind and a limit
 * count. DateSelectorImpl forwards every PageSpec member to a wrapped delegate and keeps the
 * selection fields itself. selectDate and isDateSelectable only compute results and never change
 * the selector. A caller keeps a new selection by building a new selector through copyWith. Range
 * and boundary checks go to CalendarRanges, with this selector as the page context.
 */
package calendar.view.adapter

import app.calendar.CalendarDate
import app.calendar.RangeLimit
import app.calendar.SelectedDates

interface DateSelector : PageSpec {
    val selectedDays: SelectedDates
    val selectType: RangeLimit
    val selectionLimit: Int

    /**
     * 선택액션
     * @return 선택된 날짜 값(date)
     */
    fun selectDate(date: CalendarDate): SelectedDates

    fun isValidSelection(start: CalendarDate, end: CalendarDate, selectType: RangeLimit): Boolean
    fun isDateSelectable(date: CalendarDate): Boolean
    /**
     * Each argument defaults to the current value, so callers name only what changes.
     */
    fun copyWith(
            start: CalendarDate? = this.start,
            end: CalendarDate? = this.end,
            monthCount: Int = this.monthCount,
            selectType: RangeLimit = this.selectType,
            selectionLimit: Int = this.selectionLimit,
            selectedDays: SelectedDates = this.selectedDays
    ): DateSelector

    companion object {
        operator fun invoke(delegate: PageSpec, selectType: RangeLimit, selectionLimit: Int, selectedDays: SelectedDates): DateSelector =
                DateSelectorImpl(delegate, selectType, selectionLimit, selectedDays)
    }
    class DateSelectorImpl(
            private val delegate: PageSpec,
            override val selectType: RangeLimit,
            override val selectionLimit: Int,
            override val selectedDays: SelectedDates
    ) : DateSelector, PageSpec by delegate {
        /**
         * A copy made only through the delegate would lose the selection fields, so this one
         * rewraps them; the result is still a DateSelectorImpl.
         */
        override fun copyWith(start: CalendarDate?, end: CalendarDate?, monthCount: Int): PageSpec {
            return DateSelectorImpl(delegate.copyWith(start, end, monthCount), selectType, selectionLimit, selectedDays)
        }

        override fun copyWith(start: CalendarDate?, end: CalendarDate?, monthCount: Int, selectType: RangeLimit, selectionLimit: Int, selectedDays: SelectedDates): DateSelector {
            return DateSelectorImpl(delegate.copyWith(start, end, monthCount), selectType, selectionLimit, selectedDays)
        }

        /**
         * A null limit means no bound for that kind, so the range passes without consulting
         * CalendarRanges.
         */
        override fun isValidSelection(start: CalendarDate, end: CalendarDate, selectType: RangeLimit): Boolean {
            return when (selectType) {
                is RangeLimit.NoLimit -> true
                is RangeLimit.DayLimit -> selectType.limit?.let {
                    CalendarRanges.isWithinDayLimit(this, start, end, it)
                } ?: true
                is RangeLimit.WeekLimit -> selectType.limit?.let {
                    CalendarRanges.isWithinWeekLimit(this, start, end, it)
                } ?: true
                is RangeLimit.MonthLimit -> selectType.limit?.let {
                    CalendarRanges.isWithinMonthLimit(this, start, end, it)
                } ?: true
            }
        }

        /**
         * This only builds the next SelectedDates and does not consult isValidSelection or
         * isDateSelectable. Dates are compared by millisecond time.
         */
        override fun selectDate(date: CalendarDate): SelectedDates {
            return when (selectType) {
                is RangeLimit.NoLimit -> {
                    // In single-day mode, with (5,5) selected, tapping 5 clears the selection to
                    // (null,null) and tapping 7 gives (7,7).
                    if (selectedDays.start == date && selectedDays.end == date) {
                        SelectedDates(null, null)
                    } else {
                        SelectedDates(date, date)
                    }
                }
                is RangeLimit.DayLimit -> when {
                    // A finished range or an empty selection starts a new range at the tapped day
                    // with the end left open. An end without a start is returned unchanged.
                    selectedDays.start != null && selectedDays.end != null || selectedDays.start == null && selectedDays.end == null -> {
                        SelectedDates(date, null)
                    }
                    selectedDays.start != null && selectedDays.end == null -> {
                        // An earlier tap swaps the ends so start never follows end: with start 10,
                        // tapping 3 gives (3,10) and tapping 15 gives (10,15). Tapping 10 again
                        // gives (10,10).
                        if (selectedDays.start.date.time > date.date.time) {
                            SelectedDates(date, selectedDays.start)
                        } else {
                            selectedDays.copy(end = date)
                        }
                    }
                    else -> selectedDays
                }
                is RangeLimit.WeekLimit -> when {
                    selectedDays.start != null && selectedDays.end != null || selectedDays.start == null && selectedDays.end == null -> {
                        // Week mode snaps a new start to the start of the tapped date's week.
                        SelectedDates(CalendarRanges.weekStart(this, date), null)
                    }
                    selectedDays.start != null && selectedDays.end == null -> {
                        if (selectedDays.start.date.time > date.date.time) {
                            // On a swap the end is the weekEnd of the old start, so whole weeks
                            // are covered at both ends.
                            SelectedDates(CalendarRanges.weekStart(this, date), CalendarRanges.weekEnd(this, selectedDays.start))
                        } else {
                            selectedDays.copy(end = CalendarRanges.weekEnd(this, date))
                        }
                    }
                    else -> selectedDays
                }
                is RangeLimit.MonthLimit -> when {
                    selectedDays.start != null && selectedDays.end != null || selectedDays.start == null && selectedDays.end == null -> {
                        // Month mode mirrors week mode but snaps to month boundaries.
                        SelectedDates(CalendarRanges.monthStart(this, date), null)
                    }
                    selectedDays.start != null && selectedDays.end == null -> {
                        if (selectedDays.start.date.time > date.date.time) {
                            SelectedDates(CalendarRanges.monthStart(this, date), CalendarRanges.monthEnd(this, selectedDays.start))
                        } else {
                            selectedDays.copy(end = CalendarRanges.monthEnd(this, date))
                        }
                    }
                    else -> selectedDays
                }
            }
        }


        /**
         * Dates before the page start or after the page end are never selectable, and a null bound
         * leaves that side open. The limit is checked only while a range is pending, meaning a
         * start is set with no end.
         */
        override fun isDateSelectable(date: CalendarDate): Boolean {
            if (start?.date?.after(date.date) == true) {
                return false
            }
            if (end?.date?.before(date.date) == true) {
                return false
            }
            val selectType = selectType
            val selectedDates = selectedDays
            return if (selectedDates.start != null && selectedDates.end == null) {
                // Under NoLimit, selectDate always sets both ends or neither, so a lone start in
                // that mode throws IllegalStateException.
                when (selectType) {
                    is RangeLimit.NoLimit -> throw IllegalStateException("Not allowed selectedDates in selectType : $selectType")
                    is RangeLimit.DayLimit -> selectType.limit?.let {
                        CalendarRanges.isWithinDayLimit(this, selectedDates.start, date, it)
                    } ?: true
                    is RangeLimit.WeekLimit -> selectType.limit?.let {
                        CalendarRanges.isWithinWeekLimit(this, selectedDates.start, date, it)
                    } ?: true
                    is RangeLimit.MonthLimit -> selectType.limit?.let {
                        CalendarRanges.isWithinMonthLimit(this, selectedDates.start, date, it)
                    } ?: true
                }
            } else {
                true
            }
        }
    }
}
