/*
 * Adds date selection to a calendar view by pairing it with a SelectableCalendarAdapter that holds
 * the calendar's state as a DateSelector. Layout attributes are read into an ExtendedCalendarStyle
 * (selection colours) and a DateSelector (selection limit and week start). Each setter copies the
 * adapter's DateSelector and writes it back through calendarState, so the adapter is the single
 * owner of state. Changing the bounds, limit type or week start also clears the selection.
 * Listeners are kept in fields and handed to the adapter both when they are set and when an
 * adapter is attached, so either order works.
 */
package net.fenvinex.android.component.calendar.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.fenvinex.lastmile.riderplus.R
import calendar.view.adapter.CalendarStyle
import calendar.view.adapter.DateSelector
import calendar.view.adapter.ExtendedCalendarStyle
import calendar.view.adapter.PageSpec
import calendar.view.adapter.SelectableCalendarAdapter
import calendar.listener.DateSelectionListener
import calendar.listener.RangeListener
import app.calendar.CalendarDate
import app.calendar.RangeLimit
import app.calendar.SelectedDates
import java.util.Calendar

open class SelectableCalendarView
  : CalendarView {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun createAdapter(context: Context, settings: PageSpec, options: CalendarStyle): SelectableCalendarAdapter {
    // The casts rely on readCalendarState and createOptions below returning a DateSelector and an
    // ExtendedCalendarStyle.
    return SelectableCalendarAdapter(
      context,
      settings as DateSelector,
      options as ExtendedCalendarStyle
    )
  }

  override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
    // A null adapter also fails here, because as? yields null for it.
    val selectableAdapter = adapter as? SelectableCalendarAdapter
        ?: throw IllegalArgumentException("adapter should be SelectableCalendarViewAdapter")

    // Copies listeners that were set before any adapter existed; later changes reach the adapter
    // through the listener setters.
    selectableAdapter.clickListener = onDateSelectedListener
    selectableAdapter.outOfRangeListener = onOutOfRangeDateSelectedListener

    super.setAdapter(selectableAdapter)
  }

  override val calendarAdapter: SelectableCalendarAdapter
    get() = super.calendarAdapter as SelectableCalendarAdapter

  // Always an ExtendedCalendarStyle here (createOptions below builds one).
  override var options: CalendarStyle
    get() = super.options as ExtendedCalendarStyle
    set(value) {
      super.options = value
    }

  override var startDate: CalendarDate?
    get() = calendarState.start
    set(value) {
      // The old selection is dropped so it cannot sit outside the new bounds.
      val nextAll = calendarState.copyWith(
        start = value, selectedDays = SelectedDates(null, null)
      )
      calendarState = nextAll
    }

  override var endDate: CalendarDate?
    get() = calendarState.end
    set(value) {
      val nextAll = calendarState.copyWith(
        end = value, selectedDays = SelectedDates(null, null)
      )
      calendarState = nextAll
    }

  var selectType: RangeLimit
    get() = calendarState.selectType
    set(value) {
      val nextAll = calendarState.copyWith(
        selectType = value,
        selectedDays = SelectedDates(null, null)
      )
      calendarState = nextAll
    }

  // Stored as the state's selectionLimit; the layout default is 2.
  var startDayOfWeekWhenSelected: Int
    get() = calendarState.selectionLimit
    set(value) {
      val nextAll = calendarState.copyWith(
        selectionLimit = value,
        selectedDays = SelectedDates(null, null)
      )
      calendarState = nextAll
    }

  var onDateSelectedListener: RangeListener? = null
    set(value) {
      field = value

      // With no adapter attached, the value stays in the field until setAdapter copies it over.
      if (adapter != null) {
        calendarAdapter.clickListener = value
      }
    }

  var onOutOfRangeDateSelectedListener: DateSelectionListener? = null
    set(value) {
      field = value

      if (adapter != null) {
        calendarAdapter.outOfRangeListener = value
      }
    }

  // Wraps the base options with the selected-day background colour, text colour and background
  // switch. The colours default to colour resources and the switch defaults to true.
  override fun createOptions(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): CalendarStyle {
    val defaultOptions = super.createOptions(attrs, defStyleAttr, defStyleRes)

    context.obtainStyledAttributes(
      attrs,
      R.styleable.SelectableCalendarView,
      defStyleAttr,
      defStyleRes
    ).run {

      val selectedBackground = getColor(
        R.styleable.SelectableCalendarView_cvColorSelectedDayBackground,
        ContextCompat.getColor(context, R.color.cv_selected_day_background)
      )
      val selectedText = getColor(
        R.styleable.SelectableCalendarView_cvColorSelectedDayText,
        ContextCompat.getColor(context, R.color.cv_selected_day_text)
      )
      val selectedBackgroundEnabled = getBoolean(
        R.styleable.SelectableCalendarView_cvSelectedDayBackgroundEnabled,
        true
      )

      // Recycled before the return, because the run block exits with that return.
      recycle()

      return ExtendedCalendarStyle.invoke(
        defaultOptions,
        selectedBackground,
        selectedText,
        selectedBackgroundEnabled
      )
    }
  }

  override fun readCalendarState(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): PageSpec {
    val defaultSettings = super.readCalendarState(attrs, defStyleAttr, defStyleRes)

    context.obtainStyledAttributes(
      attrs,
      R.styleable.SelectableCalendarView,
      defStyleAttr,
      defStyleRes
    ).run {
      val selectType = getInteger(R.styleable.SelectableCalendarView_cvSelectType, 0)
      // takeIf turns 0 or a negative value into null, so an unset limit reaches the RangeLimit as
      // null.
      val selectLimitDay =
          getInteger(R.styleable.SelectableCalendarView_cvSelectLimitDay, 0).takeIf { it > 0 }
      val selectLimitWeek =
          getInteger(R.styleable.SelectableCalendarView_cvSelectLimitWeek, 0).takeIf { it > 0 }
      val selectLimitMonth =
          getInteger(R.styleable.SelectableCalendarView_cvSelectLimitMonth, 0).takeIf { it > 0 }
      val startDayOfWeekWhenSelected =
          getInteger(R.styleable.SelectableCalendarView_cvStartDayOfWeekWhenSelected, 2)

      recycle()

      // For example, cvSelectType 2 gives WeekLimit(selectLimitWeek), and 4 throws.
      val limitType: RangeLimit = when (selectType) {
        0 -> RangeLimit.NoLimit
        1 -> RangeLimit.DayLimit(selectLimitDay)
        2 -> RangeLimit.WeekLimit(selectLimitWeek)
        3 -> RangeLimit.MonthLimit(selectLimitMonth)
        else -> throw IllegalArgumentException("unknown selectType attribute : $selectType")
      }

      return DateSelector(
        defaultSettings,
        limitType,
        startDayOfWeekWhenSelected,
        SelectedDates(null, null)
      )
    }
  }

  // Setting a selection checks each non-null end against startDate and endDate, so a half-chosen
  // range with a null end is accepted.
  var selectedDates: SelectedDates
    get() = calendarState.selectedDays
    set(value) {
      val start = value.start
      val end = value.end

      if (start != null && !isDateInRange(startDate, endDate, start)) {
        throw IllegalArgumentException("invalid start date")
      }

      if (end != null && !isDateInRange(startDate, endDate, end)) {
        throw IllegalArgumentException("invalid end date")
      }

      val nextAll = calendarState.copyWith(selectedDays = value)

      calendarState = nextAll
    }

  // Reads the adapter's selector and writes to its settings, so the view itself keeps no copy of
  // the state.
  private var calendarState: DateSelector
    get() = calendarAdapter.selector
    set(value) {
      calendarAdapter.settings = value
    }

  override fun scrollToToday(smooth: Boolean): Boolean {
    val today = CalendarDate.fromDate(Calendar.getInstance().time)

    // Prefer a selected date; otherwise keep today within the allowed range.
    var targetDate = today
    val state = calendarState
    val uiStart = startDate
    val uiEnd = endDate
    val selectedStart = state.selectedDays.start
    val selectedEnd = state.selectedDays.end

    // A selected start wins over a selected end.
    val selectedDate = selectedStart ?: selectedEnd

    // Example: with nothing selected and today before startDate, the view scrolls to startDate
    // instead of today.
    if (selectedDate != null) {
      targetDate = selectedDate
    } else if (uiStart != null && today.date.before(uiStart.date)) {
      targetDate = uiStart
    } else if (uiEnd != null && today.date.after(uiEnd.date)) {
      targetDate = uiEnd
    }

    return scrollToDate(targetDate, smooth)
  }

  // Both bounds are inclusive and a null bound leaves that side open. For example, with start on
  // the 10th, a date on the 10th passes because after() is false.
  fun isDateInRange(start: CalendarDate?, end: CalendarDate?, date: CalendarDate): Boolean {
    if (start != null && start.date.after(date.date)) {
      return false
    }

    return !(end != null && end.date.before(date.date))
  }
}
