/*
 * Shows a vertically scrolling month calendar built on RecyclerView. The constructor reads XML
 * attributes into a page spec (start, end and a third integer) and a style, builds a
 * CalendarAdapter from them, then installs the nested LayoutManager. Most public properties are
 * thin views over the adapter's state, and the drawer and data-provider setters force a full
 * rebind. After every layout pass the layout manager reports the visible range, which this view
 * compares with today's adapter position to tell a listener when today enters or leaves view. The
 * adapter must be set before the layout manager, because installing the layout manager immediately
 * scrolls toward today through the adapter.
 */
package net.fenvinex.android.component.calendar.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import net.fenvinex.lastmile.riderplus.R
import calendar.listener.LoadingListener
import app.calendar.CalendarDate
import calendar.view.adapter.CalendarAdapter
import calendar.view.adapter.CalendarScrollListener
import calendar.view.adapter.PageSpec
import calendar.view.adapter.CalendarStyle
import calendar.view.adapter.MonthDataProvider
import calendar.view.adapter.MonthSmoothScroller
import calendar.view.adapter.NotifyDataChangedAction
import app.calendar.draw.DayDrawer
import app.calendar.draw.CellDrawer
import app.calendar.draw.MonthView.OnDateClickedListener
import app.calendar.draw.WeekdayDrawer
import util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class CalendarView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    /**
     * Lets a non-smooth scrollToToday run only once; it is cleared by the first call of either
     * kind, and smooth calls ignore it.
     */
    private var todayScrollPending = true
    /**
     * Last reported visibility of today, kept so the listener fires only on a change and not on
     * every layout pass.
     */
    private var todayVisible: Boolean = false
    var onTodayVisibleListener: LoadingListener? = null
    /**
     * Stored here as well as on the adapter, so that setAdapter can hand the current listener to a
     * replacement adapter.
     */
    var onDateClickedListener: OnDateClickedListener? = null
        set(value) {
            field = value
            // Checks the raw adapter rather than calendarAdapter, whose getter would throw while
            // no adapter is attached.
            if (adapter != null) {
                calendarAdapter.dateClickListener = value
            }
        }
    /**
     * Computed once when the view is constructed and used only for the visibility check;
     * scrollToToday works out its own date.
     */
    private val today = CalendarDate.fromDate(Date())

    private fun onVisibleChildrenChanged(firstVisible: Int, lastVisible: Int) {
        // When today has no adapter position, for example because it falls outside the start/end
        // range, nothing is reported and todayVisible keeps its old value.
        calendarAdapter.positionOf(today)?.also { todayPosition ->
            val previousVisible = todayVisible
            // Example: today at position 5 with 3..6 visible gives true; scrolling to 7..9 gives
            // false, and the listener then receives false once.
            todayVisible = todayPosition in firstVisible..lastVisible
            if (previousVisible != todayVisible) {
                onTodayVisibleListener?.onLoading(todayVisible)
            }
        }
    }

    open fun scrollToToday(smoothScroll: Boolean): Boolean {
        // A smooth request always goes ahead. A non-smooth one goes ahead only while the flag is
        // still set: the constructor's smooth call clears it, so the scrollToToday(false) in
        // onAttachedToWindow then returns false straight away.
        if (!todayScrollPending && !smoothScroll) {
            return false
        }

        todayScrollPending = false

        // Today's date, clamped into the configured start/end range
        val calendar = Calendar.getInstance()
        var target = CalendarDate.fromDate(calendar.time)
        val start = startDate
        val end = endDate
        // If today lies before the start it is replaced by the start, and if it lies after the end
        // by the end; a missing bound is not checked.
        if (start != null && target.date.before(start.date)) {
            target = start
        } else if (end != null && target.date.after(end.date)) {
            target = end
        }
        return scrollToDate(target, smoothScroll)
    }

    protected fun scrollToDate(date: CalendarDate, smoothScroll: Boolean = false): Boolean {
        // Returns false without scrolling when the adapter has no position for the date.
        val position = calendarAdapter.positionOf(date) ?: return false
        if (smoothScroll) {
            smoothScrollToPosition(position)
        } else {
            // An offset of 0 puts the top of the month item at the top edge of the list.
            calendarLayoutManager.scrollToPositionWithOffset(position, 0)
        }
        return true
    }

    init {
        val defStyle = R.attr.fenviNexCalendarView
        val defStyleRes = R.style.Widget_FenviNex_CalendarView
        // Order matters: setLayoutManager calls scrollToToday, which reads calendarAdapter, so the
        // adapter has to be in place first or that getter throws.
        adapter = createAdapter(
            context, readCalendarState(attrs, defStyle, defStyleRes),
            createOptions(attrs, defStyle, defStyleRes)
        )
        layoutManager = LayoutManager(context)
        super.addOnScrollListener(CalendarScrollListener(this))
    }

    open val calendarLayoutManager: LayoutManager
        get() {
            // The cast is repeated on every access, so any code path that goes through it throws
            // while the layout manager is missing or of another type.
            return layoutManager as? LayoutManager
                ?: throw IllegalArgumentException("layoutManager should be not null and instance of CalendarView.LayoutManager")
        }

    open val calendarAdapter: CalendarAdapter
        get() {
            return adapter as? CalendarAdapter
                ?: throw IllegalArgumentException("adapter should be not null and instance of CalendarViewAdapter")
        }


    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        (layout as? LayoutManager)?.also {
            // The visibility callback is wired before the manager is handed to RecyclerView, so
            // later layout passes report the visible range.
            it.onVisibleChildrenChangedListener = ::onVisibleChildrenChanged
            super.setLayoutManager(layout)
            scrollToToday(true)
        }
            ?: throw IllegalArgumentException("layoutManager should be instance of CalendarView.LayoutManager")
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        (adapter as? CalendarAdapter)?.also {
            // Copies the view's current click listener onto the incoming adapter before attaching
            // it.
            it.dateClickListener = onDateClickedListener
            super.setAdapter(adapter)
        }
            ?: throw IllegalArgumentException("adapter should be CalendarViewAdapter")
    }

    open fun createAdapter(
        context: Context,
        calendarState: PageSpec,
        calendarOptions: CalendarStyle
    ): CalendarAdapter {

        return CalendarAdapter(context, calendarState, calendarOptions)
    }

    /**
     * The page spec lives only in the adapter; this view holds no copy of its own.
     */
    private var calendarState: PageSpec
        get() {
            return calendarAdapter.settings
        }
        set(value) {
            calendarAdapter.settings = value

        }

    open var startDate: CalendarDate?
        get() {
            return calendarState.start
        }
        set(value) {
            // Each setter rebuilds the whole spec with one field replaced, so setting start and
            // end one after the other assigns the adapter's settings twice.
            calendarState = calendarState.copyWith(value, calendarState.end, calendarState.monthCount)
        }

    open var endDate: CalendarDate?
        get() {
            return calendarState.end
        }
        set(value) {
            calendarState = calendarState.copyWith(calendarState.start, value, calendarState.monthCount)
        }

    var startDayOfWeek: Int
        get() {
            // Reads and writes the spec's third slot, monthCount, which readCalendarState fills
            // from the cvStartDayOfWeek attribute.
            return calendarState.monthCount
        }
        set(value) {
            calendarState = calendarState.copyWith(calendarState.start, calendarState.end, value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollToToday(false)
    }

    var dayPayloadRepository: MonthDataProvider?
        get() {
            return calendarAdapter.calendarCallbacks
        }
        set(value) {
            val calendarAdapter = this.calendarAdapter

            // The old provider is unhooked by registering null before it is replaced, so it no
            // longer holds a notify action for this adapter. Assigning null only detaches.
            calendarAdapter.calendarCallbacks?.registerCallback(null)
            calendarAdapter.calendarCallbacks = value
            value?.registerCallback(NotifyDataChangedAction(calendarAdapter))
            // A full rebind follows every change of provider, including a change to null.
            calendarAdapter.notifyDataSetChanged()
        }

    var dayDrawer: DayDrawer
        get() {
            // The !! throws NullPointerException if the adapter holds no drawer; each drawer
            // setter below forces a full rebind.
            return calendarAdapter.dayDrawer!!
        }
        set(value) {
            val calendarAdapter = this.calendarAdapter
            calendarAdapter.dayDrawer = value
            calendarAdapter.notifyDataSetChanged()
        }

    var dayOfWeekDrawer: WeekdayDrawer
        get() {
            return calendarAdapter.dayOfWeekDrawer!!
        }
        set(value) {
            val calendarAdapter = this.calendarAdapter
            calendarAdapter.dayOfWeekDrawer = value
            calendarAdapter.notifyDataSetChanged()
        }

    var monthNameDrawer: CellDrawer
        get() {
            return calendarAdapter.monthNameDrawer!!
        }
        set(value) {
            val calendarAdapter = this.calendarAdapter
            calendarAdapter.monthNameDrawer = value
            calendarAdapter.notifyDataSetChanged()
        }

    open var options: CalendarStyle
        get() {
            return calendarAdapter.style
        }
        set(value) {
            // This setter calls no notifyDataSetChanged itself, unlike the drawer setters.
            calendarAdapter.style = value
        }

    fun parseDate(s: String?): CalendarDate? {
        // Null or empty input returns null without logging; input that fails to parse is logged as
        // a warning and also returns null.
        if (s != null && s.isNotEmpty()) {
            try {
                val instance = Calendar.getInstance()
                instance.time =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(s) as? Date ?: return null
                return CalendarDate(
                    instance.get(Calendar.YEAR),
                    instance.get(Calendar.MONTH) + 1,
                    instance.get(Calendar.DAY_OF_MONTH)
                )
            } catch (e: Exception) {
                Log.w("CalendarView", "invalid date: $s", e)
            }
        }
        return null
    }

    open fun readCalendarState(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int): PageSpec {
        // Attributes resolve from the XML first, then from the theme's default style attribute,
        // then from the fallback style resource.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyle, defStyleRes)
        val start = parseDate(typedArray.getString(R.styleable.CalendarView_cvStartDate))
        val end = parseDate(typedArray.getString(R.styleable.CalendarView_cvEndDate))
        val startDayOfWeek = typedArray.getInteger(R.styleable.CalendarView_cvStartDayOfWeek, 1)
        // Recycled right after reading; the array must not be touched after this.
        typedArray.recycle()
        return PageSpec.PageSpecImpl(start, end, startDayOfWeek)
    }

    open fun createOptions(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int): CalendarStyle {
        // Obtains a separate TypedArray of its own instead of sharing the one used by
        // readCalendarState, and recycles it before returning.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyle, defStyleRes)
        val monthNameTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorMonthNameText,
            ContextCompat.getColor(context, R.color.cv_normal_day)
        )
        val dayOfWeekTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorDayOfWeekText,
            ContextCompat.getColor(context, R.color.cv_normal_day)
        )
        val dayTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorDayText,
            ContextCompat.getColor(context, R.color.cv_normal_day)
        )
        val sundayTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorSundayText,
            ContextCompat.getColor(context, R.color.cv_sunday)
        )
        val saturdayTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorSaturdayText,
            ContextCompat.getColor(context, R.color.cv_saturday)
        )
        val todayTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorTodayText,
            ContextCompat.getColor(context, R.color.cv_today)
        )
        val todayHighlighted =
            typedArray.getBoolean(R.styleable.CalendarView_cvTodaySelected, true)
        val disabledDayTextColor = typedArray.getColor(
            R.styleable.CalendarView_cvColorDisabledDayText,
            ContextCompat.getColor(context, R.color.cv_disable_day)
        )
        val weekendTextColorEnabled =
            typedArray.getBoolean(R.styleable.CalendarView_cvWeekendTextColorEnabled, true)
        val monthNameTextSize = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvTextSizeMonthName,
            resources.getDimensionPixelSize(R.dimen.cv_month_text_size)
        )
        val dayOfWeekTextSize = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvTextSizeDayOfWeek,
            resources.getDimensionPixelSize(R.dimen.cv_day_of_week_text_size)
        )
        val dayTextSize = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvTextSizeDay,
            resources.getDimensionPixelSize(R.dimen.cv_day_text_size)
        )
        val monthNameHeight = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvMonthNameHeight,
            resources.getDimensionPixelSize(R.dimen.cv_month_height)
        )
        val dayOfWeekHeight = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvDayOfWeekHeight,
            resources.getDimensionPixelSize(R.dimen.cv_day_of_week_height)
        )
        val dayHeight = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvDayHeight,
            resources.getDimensionPixelSize(R.dimen.cv_day_height)
        )
        val monthTypeface = ViewUtils.getFont(
            typedArray,
            context,
            R.styleable.CalendarView_cvTypefaceMonthName
        )
        val dayOfWeekTypeface = ViewUtils.getFont(
            typedArray,
            context,
            R.styleable.CalendarView_cvTypefaceDayOfWeek
        )
        val dayTypeface =
            ViewUtils.getFont(typedArray, context, R.styleable.CalendarView_cvTypefaceDay)

        // Left and right padding fall back to the same side dimension.
        val paddingLeft = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvMonthPaddingLeft,
            resources.getDimensionPixelSize(R.dimen.mv_padding_side)
        )
        val paddingTop = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvMonthPaddingTop,
            resources.getDimensionPixelSize(R.dimen.mv_padding_top)
        )
        val paddingRight = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvMonthPaddingRight,
            resources.getDimensionPixelSize(R.dimen.mv_padding_side)
        )
        val paddingBottom = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvMonthPaddingBottom,
            resources.getDimensionPixelSize(R.dimen.mv_padding_bottom)
        )

        // A title format missing from XML falls back to a string resource.
        val monthFormat =
            typedArray.getString(R.styleable.CalendarView_cvTitleDateFormat)
                ?: context.getString(R.string.cv_date_format)
        val displayMonthName =
            typedArray.getBoolean(R.styleable.CalendarView_cvDisplayMonthName, true)
        val displayDayOfWeek =
            typedArray.getBoolean(R.styleable.CalendarView_cvDisplayDayOfWeek, true)
        val selectedDayRadius = typedArray.getDimensionPixelSize(
            R.styleable.CalendarView_cvSelectedDayRadius,
            resources.getDimensionPixelSize(R.dimen.cv_selected_day_radius)
        )
        typedArray.recycle()
        // Arguments are positional and many share the type Int, so putting two of them in the
        // wrong order compiles and silently swaps the settings.
        return CalendarStyle.DefaultCalendarStyle(
            monthFormat,
            monthNameTextColor,
            dayOfWeekTextColor,
            dayTextColor,
            sundayTextColor,
            saturdayTextColor,
            todayTextColor,
            todayHighlighted,
            disabledDayTextColor,
            weekendTextColorEnabled,
            monthNameTextSize,
            dayOfWeekTextSize,
            dayTextSize,
            monthNameHeight,
            dayOfWeekHeight,
            dayHeight,
            monthTypeface,
            dayOfWeekTypeface,
            dayTypeface,
            displayMonthName,
            displayDayOfWeek,
            paddingLeft,
            paddingTop,
            paddingRight,
            paddingBottom,
            selectedDayRadius
        )
    }

    class LayoutManager(
        context: Context,
        orientation: Int = LinearLayoutManager.VERTICAL,
        reverseLayout: Boolean = false,
        val smoothScrollSpeed: Float = 10f
    ) :
        LinearLayoutManager(context, orientation, reverseLayout) {
        /**
         * One scroller instance serves every smooth scroll; each request only retargets it.
         */
        private val smoothScroller = MonthSmoothScroller(this, context, context)
        var onVisibleChildrenChangedListener: ((Int, Int) -> Unit)? = null

        // Reports the first and last visible positions after every layout pass
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
            super.onLayoutChildren(recycler, state)
            // Reports adapter positions, which are NO_POSITION when nothing is laid out;
            // onVisibleChildrenChanged then uses them as a range.
            onVisibleChildrenChangedListener?.invoke(
                findFirstVisibleItemPosition(),
                findLastVisibleItemPosition()
            )
        }

        /**
         * CalendarView.smoothScrollToPosition is passed on by RecyclerView to this override, so
         * smooth scrolls to a month go through MonthSmoothScroller.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            smoothScroller.apply {
                targetPosition = position
            }
            startSmoothScroll(smoothScroller)
        }
    }

    companion object {
        /**
         * For the scroll listener: reports the visible positions to [view].
         */
        @JvmStatic
        fun onVisibleChildrenChanged(view: CalendarView, firstVisible: Int, lastVisible: Int) {
            // Being in the companion, this can call the private instance method, which keeps that
            // method out of the public API.
            view.onVisibleChildrenChanged(firstVisible, lastVisible)
        }
    }
}
