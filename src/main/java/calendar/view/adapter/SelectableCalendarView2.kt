/*
 * Draws one month whose day cells carry a selection shape. For each day, createDayState takes the
 * base day from MonthView and wraps it in a SelectableDay.DayWrapper. Unselectable days get
 * NoneSelection. The others get a shape worked out from the DateSelector's selected start and end,
 * where a missing end is filled in from the selection type and capped at the selector's end.
 * drawDay then passes that wrapper to the dayDrawer's drawForeground.
 */
package calendar.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import app.calendar.CalendarDate
import app.calendar.DayType
import app.calendar.RangeLimit
import app.calendar.draw.CalendarDay
import app.calendar.draw.MonthView
import calendar.view.adapter.SelectableDay.DaySelection
import java.util.Calendar

@SuppressLint("ViewConstructor")
internal class SelectableCalendarView2(context: Context) : MonthView(context) {
    /**
     * Read for every day state built, so it must be replaced whenever the selection changes for
     * the shapes to follow it.
     */
    lateinit var calendarState: DateSelector

    override fun createDayState(
            date: CalendarDate,
            dayType: DayType,
            isCurrentMonth: Boolean,
            minX: Int,
            maxX: Int,
            params: Any?,
    ): CalendarDay {

        // The base state is kept and delegated to, so the wrapper only adds the selection.
        val originalState = super.createDayState(date, dayType, isCurrentMonth, minX, maxX, params)

        // If the day cannot be selected then do not attempt to apply selection at all.
        if (!calendarState.isDateSelectable(date)) {
            return SelectableDay.DayWrapper(originalState, DaySelection.NoneSelection)
        }

        val selectedDays = calendarState.selectedDays
        val selectType = calendarState.selectType
        val selectionLimit = calendarState.selectionLimit
        val rangeEnd = calendarState.end

        val rangeEndTime = rangeEnd?.date

        val start = selectedDays.start?.date
        // With no chosen end, NoLimit and DayLimit collapse the range onto start, so that day
        // alone is marked ONE_DAY. MonthLimit and WeekLimit extend it to the month's last day or
        // by the week offset below.
        val end =
            selectedDays.end?.date ?: when (selectType) {
                is RangeLimit.NoLimit -> start
                is RangeLimit.DayLimit -> start
                is RangeLimit.MonthLimit -> {
                    if (start != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = start
                        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)

                        // The derived end never goes past the selector's end: if start's month
                        // runs beyond it, rangeEndTime is used instead.
                        if (rangeEndTime != null && calendar.time.after(rangeEndTime)) {
                            rangeEndTime
                        } else {
                            calendar.time
                        }
                    } else null
                }
                is RangeLimit.WeekLimit -> {
                    if (start != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = start

                        // This is the same offset as the adapter's WeekLimit case: for a Wednesday
                        // (4) and a limit of 7, the end falls 7 - 4 - 1 = 2 days later, on Friday.
                        val first = calendar.get(Calendar.DAY_OF_WEEK)
                        val last = calendar.get(Calendar.DAY_OF_WEEK)

                        val addDay = if (first < selectionLimit) {
                            selectionLimit - last - 1
                        } else {
                            selectionLimit - last + 6
                        }

                        calendar.add(Calendar.DATE, addDay)

                        if (rangeEndTime != null && calendar.time.after(rangeEndTime)) {
                            rangeEndTime
                        } else {
                            calendar.time
                        }
                    } else null
                }
            }

        // Dates are matched with Date.equals, which compares exact milliseconds, so start and end
        // must carry the same time of day as the cell dates to be recognised.
        val selection =
            if (date.date == start && date.date == end) {
                DaySelection.SelectedDay(DaySelection.DayShape.ONE_DAY)
            } else if (date.date == start) {
                DaySelection.SelectedDay(DaySelection.DayShape.START)
            } else if (date.date == end) {
                DaySelection.SelectedDay(DaySelection.DayShape.END)
            } else if (start != null &&
                end != null &&
                date.date.after(start) &&
                date.date.before(end)
            ) {
                // Middle days lie strictly between start and end; when start or end is null, no
                // day is MIDDLE.
                DaySelection.SelectedDay(DaySelection.DayShape.MIDDLE)
            } else {
                DaySelection.UnselectedDay
            }

        return SelectableDay.DayWrapper(originalState, selection)
    }

    override fun drawDay(canvas: Canvas, boundsRect: Rect, day: CalendarDay) {
        // Days of this view come from createDayState, so they are always SelectableDay.
        (dayDrawer ?: return super.drawDay(canvas, boundsRect, day)).drawForeground(canvas, boundsRect, day as SelectableDay)
    }


}
