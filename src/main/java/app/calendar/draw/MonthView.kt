/*
 * Draws one calendar month on a View as an optional month title, an optional weekday header row
 * and day cells in rows of seven. Styled attributes from the theme become a MonthOptions, whose
 * setter builds the default renderers; the nullable drawer properties replace those renderers when
 * they are set. setYearMonth builds one CalendarDay per date with its type, today flag, row,
 * column and payload. onMeasure, onDraw and onTouchEvent then share the same column arithmetic to
 * size the grid, place each cell and map a tap back to a date. Until setYearMonth supplies a
 * nonzero year and month, nothing is drawn and the measured size is left to the base View.
 */
package app.calendar.draw

import util.ViewUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import net.fenvinex.lastmile.riderplus.R
import app.calendar.CalendarDate
import app.calendar.DayType
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

private const val DAY_COUNT_OF_WEEK = 7

open class MonthView constructor(context: Context) : View(context) {

    /**
     * Built with the default locale; onDraw reads a short weekday name from it only to measure
     * text for aligning the title.
     */
    private val dateFormatSymbols = DateFormatSymbols()
    private val dayRect = Rect()
    var year: Int = 0
        private set
    var month: Int = 0
        private set
    /**
     * Only requests layout; dayStates keep the columns computed with the old value until
     * setYearMonth runs again.
     */
    var startDayOfWeek = Calendar.SUNDAY
        set(value) {
            field = value
            requestLayout()
        }
    private lateinit var defaultMonthNameDrawer: CellDrawer
    private lateinit var defaultDayOfWeekDrawer: WeekdayDrawer
    private lateinit var defaultDayDrawer: DayDrawer
    var monthNameDrawer: CellDrawer? = null
    var dayOfWeekDrawer: WeekdayDrawer? = null
    var dayDrawer: DayDrawer? = null
    var onDateClickedListener: OnDateClickedListener? = null
    private lateinit var _options: MonthOptions
    /**
     * Assigning options rebuilds all three default renderers from the new values; custom drawers
     * already assigned keep whatever settings they had.
     */
    var options: MonthOptions
        get() = _options
        set(value) {
            _options = value
            defaultDayOfWeekDrawer = WeekdayCellRenderer(value)
            defaultDayDrawer = DayCellRenderer(value)
            defaultMonthNameDrawer = MonthHeaderRenderer(value)
            requestLayout()
        }
    /**
     * Holds one entry per day of the month in date order, so entry i is day i + 1; onTouchEvent
     * indexes it that way.
     */
    var dayStates: List<CalendarDay> = listOf()
        private set

    init {
        val defStyleAttr = R.attr.fenviNexMonthView
        val defStyleRes = R.style.Widget_FenviNex_MonthView
        isClickable = true
        // With saving disabled, year and month are not restored by the framework after recreation,
        // so the owner has to call setYearMonth again.
        isSaveEnabled = false

        // With a null AttributeSet, values come only from the theme's default style attribute and
        // the fallback style resource.
        val typedArray = context.obtainStyledAttributes(null,
                R.styleable.MonthView, defStyleAttr, defStyleRes)

        year = typedArray.getInteger(R.styleable.MonthView_mvYear, 0)
        month = typedArray.getInteger(R.styleable.MonthView_mvMonth, 0)
        startDayOfWeek = typedArray.getInteger(R.styleable.MonthView_mvStartDayOfWeek, Calendar.SUNDAY)

        val monthNameTextColor = typedArray.getColor(R.styleable.MonthView_mvColorMonthNameText, ContextCompat.getColor(context, R.color.mv_normal_day))
        val dayOfWeekTextColor = typedArray.getColor(R.styleable.MonthView_mvColorDayOfWeekText, ContextCompat.getColor(context, R.color.mv_normal_day))
        val dayTextColor = typedArray.getColor(R.styleable.MonthView_mvColorDayText, ContextCompat.getColor(context, R.color.mv_normal_day))
        val monthNameTextSize = typedArray.getDimensionPixelSize(R.styleable.MonthView_mvTextSizeMonthName, resources.getDimensionPixelSize(R.dimen.mv_month_text_size))
        val dayOfWeekTextSize = typedArray.getDimensionPixelSize(R.styleable.MonthView_mvTextSizeDayOfWeek, resources.getDimensionPixelSize(R.dimen.mv_day_of_week_text_size))
        val dayTextSize = typedArray.getDimensionPixelSize(R.styleable.MonthView_mvTextSizeDay, resources.getDimensionPixelSize(R.dimen.mv_day_text_size))
        val monthNameHeight = typedArray.getDimensionPixelSize(R.styleable.MonthView_mvMonthNameHeight, resources.getDimensionPixelSize(R.dimen.mv_month_height))
        val dayOfWeekHeight = typedArray.getDimensionPixelSize(R.styleable.MonthView_mvDayOfWeekHeight, resources.getDimensionPixelSize(R.dimen.mv_day_of_week_height))
        val dayHeight = typedArray.getDimensionPixelSize(R.styleable.MonthView_mvDayHeight, resources.getDimensionPixelSize(R.dimen.mv_day_height))
        val monthNameTypeface = ViewUtils.getFont(typedArray, context, R.styleable.MonthView_mvTypefaceMonthName)
        val dayOfWeekTypeface = ViewUtils.getFont(typedArray, context, R.styleable.MonthView_mvTypefaceDayOfWeek)
        val dayTypeface = ViewUtils.getFont(typedArray, context, R.styleable.MonthView_mvTypefaceDay)
        val monthNameDateFormat = typedArray.getString(R.styleable.MonthView_mvTitleDateFormat) ?: context.getString(R.string.mv_date_format)
        val displayMonthName = typedArray.getBoolean(R.styleable.MonthView_mvDisplayMonthName, true)
        val displayDayOfWeek = typedArray.getBoolean(R.styleable.MonthView_mvDisplayDayOfWeek, true)
        val maxHeight = typedArray.getBoolean(R.styleable.MonthView_mvMaxHeight, false)

        // Going through the options setter here is what initialises the lateinit default drawers
        // before any measure or draw.
        options = MonthOptions(
                monthNameTextColor = monthNameTextColor,
                dayOfWeekTextColor = dayOfWeekTextColor,
                dayTextColor = dayTextColor,
                monthNameTextSize = monthNameTextSize,
                dayOfWeekTextSize = dayOfWeekTextSize,
                dayTextSize = dayTextSize,
                monthNameHeight = monthNameHeight,
                dayOfWeekHeight = dayOfWeekHeight,
                dayHeight = dayHeight,
                monthNameTypeface = monthNameTypeface,
                dayOfWeekTypeface = dayOfWeekTypeface,
                dayTypeface = dayTypeface,
                titleDateFormat = monthNameDateFormat,
                displayMonthName = displayMonthName,
                displayDayOfWeek = displayDayOfWeek,
                maxHeight = maxHeight)

        typedArray.recycle()
    }

    /**
     * Pixel top of the first day row: top padding plus the heights of whichever header rows are
     * shown.
     */
    private val daySectionTop: Int
        get() = paddingTop +
                (if (options.displayMonthName) options.monthNameHeight else 0) +
                (if (options.displayDayOfWeek) options.dayOfWeekHeight else 0)

    /**
     * Open hook so a subclass can return its own CalendarDay subtype for each date.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun createDayState(date: CalendarDate, dayType: DayType, today: Boolean, week: Int, dayOfWeek: Int, payload: Any?): CalendarDay =
            CalendarDay.create(date, dayType, today, week, dayOfWeek, payload)

    fun setYearMonth(year: Int, month: Int, payloads: Map<Int, Any>?) {
        this.year = year
        this.month = month

        val calendar = Calendar.getInstance()
        // The month argument is 1-based while Calendar months are 0-based, hence month - 1.
        calendar.set(year, month - 1, 1)

        val todayCalendar = Calendar.getInstance()
        val today = CalendarDate(todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH) + 1, todayCalendar.get(Calendar.DAY_OF_MONTH))
        // Column of the month's first day, counted from startDayOfWeek
        val firstDayOfWeek = (if (calendar.get(Calendar.DAY_OF_WEEK) < startDayOfWeek) 7 else 0) + calendar.get(Calendar.DAY_OF_WEEK) - startDayOfWeek
        val dayCount = calendar.getActualMaximum(Calendar.DATE)

        val dayStates = arrayListOf<CalendarDay>()
        for (day in 1..dayCount) {
            val date = CalendarDate(year, month, day)
            // Example: if the 1st is a Sunday (1) and startDayOfWeek is MONDAY (2), firstDayOfWeek
            // is 7 + 1 - 2 = 6, so day 1 gets index 6 and day 2 gets index 7, the first cell of
            // the second row.
            val dayIndex = firstDayOfWeek + day - 1

            val dayIndexOfWeek = dayIndex % DAY_COUNT_OF_WEEK
            // Columns of Sunday and Saturday depend on the first day of the week
            val dayType = when (dayIndexOfWeek) {
                (DAY_COUNT_OF_WEEK - startDayOfWeek + 1) % DAY_COUNT_OF_WEEK -> DayType.SUNDAY
                (DAY_COUNT_OF_WEEK - startDayOfWeek) -> DayType.SATURDAY
                else -> DayType.WEEKDAY
            }

            // The row is dayIndex / 7 and the column is dayIndex % 7; payloads are looked up by
            // day of month, and a missing key gives a null payload.
            dayStates.add(createDayState(date, dayType, today == date, dayIndex / DAY_COUNT_OF_WEEK, dayIndexOfWeek, payloads?.get(day)))
        }
        this.dayStates = dayStates
        requestLayout()
        // A month of the same height is laid out again without a redraw, so the new days are drawn here.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Zero year or month means setYearMonth has not run yet, since the XML attributes default
        // to 0.
        if (year == 0 || month == 0) return
        if (options.displayMonthName) {
            val dowLabel = dateFormatSymbols.shortWeekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault())
            val paint = Paint()
            paint.textSize = options.dayOfWeekTextSize.toFloat()
            paint.color = options.dayOfWeekTextColor
            val textBounds = Rect()
            paint.getTextBounds(dowLabel, 0, dowLabel.length, textBounds)

            // Align the month name with the centre of the first weekday label
            val week = (width - paddingLeft - paddingRight) / 14
            val startX = week + paddingLeft - (textBounds.right - textBounds.left) / 2
            // The rect is mirrored on both sides, so the title area is centred across the view.
            val monthNameBound = Rect(startX, paddingTop, width - startX, paddingTop + options.monthNameHeight)
            (monthNameDrawer ?: defaultMonthNameDrawer).drawOverlay(canvas, monthNameBound, year, month)
        }

        if (options.displayDayOfWeek) {
            // Column width is rounded up, so seven columns can reach a few pixels past the right
            // padding instead of leaving a gap.
            val dayOfWeekWidth = ceil(((width - paddingLeft - paddingRight).toDouble() / DAY_COUNT_OF_WEEK)).toInt()
            val calendar = Calendar.getInstance()
            for (index in 0 until DAY_COUNT_OF_WEEK) {
                calendar.set(Calendar.DAY_OF_WEEK, (startDayOfWeek + index) % DAY_COUNT_OF_WEEK)
                val dayList = dayOfWeekWidth * index + paddingLeft
                val dayTop = paddingTop +
                        (if (options.displayMonthName) options.monthNameHeight else 0)
                dayRect.set(dayList,
                        dayTop,
                        dayList + dayOfWeekWidth,
                        dayTop + options.dayOfWeekHeight)
                (dayOfWeekDrawer
                        ?: defaultDayOfWeekDrawer).drawWeekday(canvas, dayRect, calendar.get(Calendar.DAY_OF_WEEK))
            }
        }

        val dayTop = daySectionTop
        val dayOfDayWidth = ceil(((width - paddingLeft - paddingRight).toDouble() / DAY_COUNT_OF_WEEK)).toInt()
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        // Recomputes the same first-day column that setYearMonth used, so cells land where the
        // stored week and column values say.
        val firstDayOfWeek = (if (calendar.get(Calendar.DAY_OF_WEEK) < startDayOfWeek) 7 else 0) + calendar.get(Calendar.DAY_OF_WEEK) - startDayOfWeek

        dayStates.forEach {
            val dayIndex = firstDayOfWeek + it.date.day - 1
            val dayColumn = dayIndex % DAY_COUNT_OF_WEEK
            val dayLeft = paddingLeft + dayOfDayWidth * dayColumn
            val dayTopOffset = dayTop +
                    (it.date.day + firstDayOfWeek - 1) / DAY_COUNT_OF_WEEK * options.dayHeight
            dayRect.set(dayLeft,
                    dayTopOffset,
                    dayLeft + dayOfDayWidth,
                    dayTopOffset + options.dayHeight)

            drawDay(canvas, dayRect, it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (year == 0 || month == 0) return
        // maxHeight reserves six rows for every month, so switching months does not change the
        // view's height.
        val weekCount = if (options.maxHeight) 6 else getWeekCount()
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val dayTop = daySectionTop
        // Width is taken as offered by the spec, while height is built up from the header rows,
        // the week rows and the bottom padding.
        val height = dayTop + options.dayHeight * weekCount + paddingBottom
        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val width = width
            val x = event.x
            val y = event.y
            // Taps in the left or right padding produce no date.
            val date = if (x < paddingLeft || x > width - paddingRight) {
                null
            } else {
                val dayTop = daySectionTop
                val dayWidth = width - paddingLeft - paddingRight
                // Row * 7 + column, shifted by the column of the month's first day
                val index = floor((y - dayTop) / options.dayHeight).toInt() * DAY_COUNT_OF_WEEK + ((x - paddingLeft) * DAY_COUNT_OF_WEEK / dayWidth).toInt() -
                        (dayStates.firstOrNull()?.dayIndexInWeek ?: return true)
                // A tap above the day rows gives a negative index and a tap past the last day
                // gives an index beyond the list; getOrNull turns both into null.
                dayStates.getOrNull(index)?.date
            }
            date?.let {
                onDateClickedListener?.onDateClicked(date)
            }
        }
        return true
    }

    private fun getWeekCount(): Int {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        val dayCount = calendar.getActualMaximum(Calendar.DATE)
        val firstDayOfWeek = (if (calendar.get(Calendar.DAY_OF_WEEK) < startDayOfWeek) 7 else 0) + calendar.get(Calendar.DAY_OF_WEEK) - startDayOfWeek
        // Example: a 31-day month whose 1st falls in column 6 spans ceil(37 / 7) = 6 rows, while a
        // 28-day month starting in column 0 spans exactly 4.
        return ceil((dayCount + firstDayOfWeek).toDouble() / DAY_COUNT_OF_WEEK).toInt()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun drawDay(canvas: Canvas, rect: Rect, state: CalendarDay) {
        val overlayDayDrawer = dayDrawer ?: defaultDayDrawer
        overlayDayDrawer.drawForeground(canvas, rect, state)
    }

    interface OnDateClickedListener {
        fun onDateClicked(date: CalendarDate)
    }
}
