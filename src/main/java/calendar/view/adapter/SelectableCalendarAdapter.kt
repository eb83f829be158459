/*
 * Drives a RecyclerView of month pages whose days can be picked as a date range.
 * onCreateViewHolder builds one SelectableCalendarView2 per holder and sets this adapter as its
 * onDateClickedListener. onBindViewHolder gives that view the drawers and the current DateSelector
 * before moving it to a month. onDateClicked either stores a new selection through the settings
 * setter, which redraws every page, or reports out-of-range and over-limit clicks to the two
 * listeners. The settings and style setters reject any value that is not a DateSelector or
 * ExtendedCalendarStyle, and the casting getters rely on that check.
 */
package calendar.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.listener.DateSelectionListener
import calendar.listener.RangeListener
import app.calendar.CalendarDate
import app.calendar.RangeLimit
import app.calendar.draw.DayDrawer
import app.calendar.draw.MonthOptions
import java.util.Calendar
import net.fenvinex.android.component.calendar.view.calendar.CalendarView

open class SelectableCalendarAdapter(
        context: Context,
        initialState: DateSelector,
        initialOptions: ExtendedCalendarStyle
) : CalendarAdapter(context, initialState, initialOptions) {



    /**
     * The settings as the DateSelector they always are here.
     */
    val selector: DateSelector
        get() = settings as DateSelector

    /**
     * Called through onRangeReset when a click changes the selection. Called through
     * onRangeChanged when a click made after a lone start day would give a range the selector
     * rejects.
     */
    var clickListener: RangeListener? = null

    /**
     * Called when an unselectable day lies before the selector's start (onDateSelected) or after
     * its end (onDateDeselected); handling of the click stops there.
     */
    var outOfRangeListener: DateSelectionListener? = null


    /**
     * Runs super first, then reads every value from one snapshot of the selector, so later lines
     * still see the pre-click state even after settings is replaced.
     */
    override fun onDateClicked(dayState: CalendarDate) {
        super.onDateClicked(dayState)

        val state = selector
        val end = state.end

        val (selectedDateStart, selectedDateEnd) = state.selectedDays


        val start = state.start

        val selectType = state.selectType
        val limit = state.selectionLimit

        var range: CalendarDate? = null

        // Selectable days go to selectDate. The settings and the listener are touched only when
        // the resulting selection differs from the current one, so a click that changes nothing is
        // silent.
        if(state.isDateSelectable(dayState)) {
                val oldSelectedDays = state.selectedDays
                val newSelectedDays = state.selectDate(dayState)
                if (oldSelectedDays != newSelectedDays) {
                    // Goes through the overridden settings setter, so the DateSelector check runs
                    // and notifyDataSetChanged redraws all months with the new selection.
                    settings = state.copyWith(selectedDays = newSelectedDays)
                    // state is the snapshot taken before the assignment above, so selectType comes
                    // from it rather than from the new settings.
                    clickListener?.onRangeReset(newSelectedDays.start, newSelectedDays.end, state.selectType)
                }
        } else {

            // 선택한 날짜가 start 날짜보다 이전이면 리스너에 알리고 종료
            if(start?.date?.after(dayState.date) == true) {
                outOfRangeListener?.onDateSelected(start, dayState)
                return
            }

            // 선택한 날짜가 end 날짜보다 이후이면 리스너에 알리고 종료
            if(end?.date?.before(dayState.date) == true) {
                outOfRangeListener?.onDateDeselected(end, dayState)
                return
            }


            // 시작일만 선택된 상태에서 선택할 수 없는 범위면 리스너에 알림
            if (selectedDateStart != null && selectedDateEnd == null) {
                // With a start but no end, the clicked day is turned into a candidate range end
                // based on the selection type; NoLimit has no candidate and throws
                // IllegalStateException.
                range = when (selectType) {
                    is RangeLimit.NoLimit -> throw IllegalStateException("Not allowed selectedDates in selectType : $selectType")
                    is RangeLimit.DayLimit -> {
                        dayState
                    }
                    is RangeLimit.WeekLimit -> {
                        // first and last are both the clicked day's DAY_OF_WEEK (Sunday 1 to
                        // Saturday 7). With limit 7 and a Tuesday (3), 3 < 7 gives 7 - 3 - 1 = 3
                        // days, which lands on Friday. For a Saturday (7), 7 is not below 7, so 7
                        // - 7 + 6 = 6 days, the following Friday.
                        val calendar = Calendar.getInstance()
                        calendar.time = dayState.date

                        val first = calendar.get(Calendar.DAY_OF_WEEK)
                        val last = calendar.get(Calendar.DAY_OF_WEEK)

                        val addDay =
                            if (first < limit) {
                                limit - last - 1
                            } else {
                                limit - last + 6
                            }

                        calendar.add(Calendar.DAY_OF_MONTH, addDay)
                        CalendarDate.fromDate(calendar.time)
                    }
                    is RangeLimit.MonthLimit -> {
                        val calendar = Calendar.getInstance()
                        calendar.time = dayState.date
                        // Moves to the last day of the clicked day's month: the 30th for a 30-day
                        // month, or the 28th or 29th for February depending on the year.
                        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
                        CalendarDate.fromDate(calendar.time)
                    }
                }

                // Only a rejected candidate is reported. An accepted one does nothing here,
                // because an unselectable day never changes the stored selection.
                if (!state.isValidSelection(selectedDateStart, range, selectType)) {
                    // This selectionLimit is the limit carried by the RangeLimit type, not the
                    // state.selectionLimit used above. The else branch can only be NoLimit, which
                    // already threw in the when above.
                    val selectionLimit = when (val type = selectType) {
                        is RangeLimit.DayLimit -> type.limit
                        is RangeLimit.WeekLimit -> type.limit
                        is RangeLimit.MonthLimit -> type.limit
                        else -> {
                            throw IllegalStateException("Not allowed selectedDates in selectType : $selectType")
                        }
                    }

                    // A type whose limit is null sends no callback.
                    if (selectionLimit != null) {
                        this.clickListener?.onRangeChanged(
                            selectedDateStart,
                            dayState,
                            selectType,
                            selectionLimit
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // If the end month is the current month and today is in its second half,
        // one more month is shown.
        val count = super.getItemCount()
        // Without an end date, the base count is returned unchanged.
        val end = settings.end ?: return count

        val today = Calendar.getInstance()
        val year = end.year
        val month = end.month

        // end.month is compared with Calendar.MONTH + 1, so it is 1-based while Calendar's month
        // is 0-based.
        if (year != today.get(Calendar.YEAR) || month != today.get(Calendar.MONTH) + 1) {
            return count
        }

        // Half the month, rounded up: 31 days gives 16, 30 gives 15 and 28 gives 14. In a 30-day
        // month, the extra page therefore appears from the 15th on.
        val endSpan = (today.getActualMaximum(Calendar.DAY_OF_MONTH) + 1) / 2
        val currentDate = today.get(Calendar.DAY_OF_MONTH)

        if (currentDate < endSpan) {
            return count
        }

        return count + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutManager = recyclerView?.layoutManager as? CalendarView.LayoutManager
        val options: ExtendedCalendarStyle = extendedStyle
        val state: DateSelector = selector

        // When recyclerView is null or its layout manager is not a CalendarView.LayoutManager, the
        // safe cast gives null and the view is treated as vertical, so maxHeight is false.
        val isHorizontal = layoutManager?.orientation == LinearLayoutManager.HORIZONTAL

        val monthView = SelectableCalendarView2(context).apply {
            // Receives state.monthCount, the same value onBindViewHolder assigns on each bind.
            startDayOfWeek = state.monthCount
            this.options = MonthOptions(
                    monthNameTextColor = options.monthNameTextColor,
                    dayOfWeekTextColor = options.dayOfWeekTextColor,
                    dayTextColor = options.dayTextColor,
                    monthNameTextSize = options.monthNameTextSize,
                    dayOfWeekTextSize = options.dayOfWeekTextSize,
                    dayTextSize = options.dayTextSize,
                    monthNameHeight = options.monthNameHeight,
                    dayOfWeekHeight = options.dayOfWeekHeight,
                    dayHeight = options.dayHeight,
                    monthNameTypeface = options.monthTypeface,
                    dayOfWeekTypeface = options.dayOfWeekTypeface,
                    dayTypeface = options.dayTypeface,
                    titleDateFormat = options.monthFormat,
                    displayMonthName = options.displayMonthName,
                    displayDayOfWeek = options.displayDayOfWeek,
                    maxHeight = isHorizontal
            )
            onDateClickedListener = this@SelectableCalendarAdapter
            // MATCH_PARENT by WRAP_CONTENT lets each month take the list's width and size its own
            // height.
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setPadding(
                    options.paddingLeft,
                    options.paddingTop,
                    options.paddingRight,
                    options.paddingBottom
            )
        }
        return SelectableDayViewHolder(monthView)
    }

    /**
     * The style as the ExtendedCalendarStyle it always is here.
     */
    val extendedStyle: ExtendedCalendarStyle
        get() = style as ExtendedCalendarStyle

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            yearMonth: Int,
            coordinates: Int,
            headerParameters: Map<Int, Any>?
    ) {
        // Holders of any other type are left unbound.
        val dayViewHolder = holder as? SelectableDayViewHolder ?: return

        val state = selector

        val monthNameDrawer = monthNameDrawer
        val dayOfWeekDrawer = dayOfWeekDrawer
        val defaultDayDrawer = dayDrawer

        // The drawers, start day and selector are reassigned on every bind because holders are
        // reused across months, and settings may have been replaced since the view was created.
        dayViewHolder.calendarView.monthNameDrawer = monthNameDrawer
        dayViewHolder.calendarView.dayOfWeekDrawer = dayOfWeekDrawer
        dayViewHolder.calendarView.dayDrawer = defaultDayDrawer
        dayViewHolder.calendarView.startDayOfWeek = state.monthCount
        // calendarState is lateinit in the view and is assigned here before setYearMonth. If
        // createDayState read it before any assignment, it would throw
        // UninitializedPropertyAccessException.
        dayViewHolder.calendarView.calendarState = state

        dayViewHolder.calendarView.setYearMonth(yearMonth, coordinates, headerParameters)
    }

    override var settings: PageSpec
        get() = super.settings
        set(settings) {
            // A value that is not a DateSelector throws IllegalArgumentException before anything
            // is stored, which keeps the selector getter's cast valid for values set here.
            require(settings is DateSelector) { "state should be instance of SelectableCalendarState" }
            super.settings = settings
            // Every settings change redraws all items, since any month may show part of the new
            // range.
            notifyDataSetChanged()
        }

    override fun createDayDrawer(style: CalendarStyle): DayDrawer {
        // Casts the passed style, so a plain CalendarStyle throws ClassCastException here.
        return DayRangeRenderer(context, style as ExtendedCalendarStyle)
    }

    override var style: CalendarStyle
        get() = super.style
        set(style) {
            // Unlike the settings setter, a new style triggers no notifyDataSetChanged here.
            require(style is ExtendedCalendarStyle) {
                "options should be instance of SelectableCalendarOption"
            }
            super.style = style
        }

}
