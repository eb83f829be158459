package calendar.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDate
import app.calendar.draw.CellDrawer
import app.calendar.draw.DayDrawer
import app.calendar.draw.MonthOptions
import app.calendar.draw.MonthView
import app.calendar.draw.WeekdayDrawer
import net.fenvinex.android.component.calendar.view.calendar.CalendarView

/**
 * Adapter for month pages. It also listens to every MonthView it creates and forwards date clicks
 * to dateClickListener.
 */
open class CalendarAdapter(
        internal val context: Context,
        settings: PageSpec,
        style: CalendarStyle
) : MonthAdapter(), MonthView.OnDateClickedListener {
    /**
     * Assigning new settings notifies changeNotifier so the pages refresh.
     */
    var settings: PageSpec = settings
        set(value) {
            field = value
            changeNotifier.notifyChanged()
        }

    override fun getStart(): CalendarDate {
        return settings.start
    }

    /**
     * Rebuilds all three default drawers from the new style. Reassigning the adapter then makes an
     * attached RecyclerView drop and recreate its views, whose options and padding were fixed from
     * the old style in onCreateViewHolder. When not attached, the reassignment does nothing.
     */
    var style: CalendarStyle = style
        set(value) {
            field = value
            defaultDayOfWeekDrawer = HeaderRenderer(value)
            defaultDayDrawer = createDayDrawer(value)
            defaultMonthNameDrawer = MonthTitleRenderer(value)
            recyclerView?.adapter = this
        }

    /**
     * Created on first read of dayDrawer, or eagerly when style is reassigned.
     */
    lateinit var defaultDayDrawer: DayDrawer
        private set
    /**
     * Falls back to the default drawer, creating it from the current style if needed. The getter
     * therefore never returns null, which the !! in onBindViewHolder relies on.
     */
    var dayDrawer: DayDrawer? = null
        get() = if (field != null) {
            field
        } else {
            if (!::defaultDayDrawer.isInitialized) {
                defaultDayDrawer = createDayDrawer(style)
            }
            defaultDayDrawer
        }
        private set

    lateinit var defaultDayOfWeekDrawer: WeekdayDrawer
        private set
    var dayOfWeekDrawer: WeekdayDrawer? = null
        get() = if (field != null) {
            field
        } else {
            if (!::defaultDayOfWeekDrawer.isInitialized) {
                defaultDayOfWeekDrawer = HeaderRenderer(style)
            }
            defaultDayOfWeekDrawer
        }
        private set

    lateinit var defaultMonthNameDrawer: CellDrawer
        private set
    var monthNameDrawer: CellDrawer? = null
        get() = if (field != null) {
            field
        } else {
            if (!::defaultMonthNameDrawer.isInitialized) {
                defaultMonthNameDrawer = MonthTitleRenderer(style)
            }
            defaultMonthNameDrawer
        }
        private set

    var dateClickListener: MonthView.OnDateClickedListener? = null
    var calendarCallbacks: MonthDataProvider? = null

    private var recyclerView: RecyclerView? = null

    public override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Without a CalendarView.LayoutManager, or before attachment, pages are laid out as
        // vertical.
        val manager = recyclerView?.layoutManager
        val isHorizontallyScrolling: Boolean
        if (manager is CalendarView.LayoutManager) {
            isHorizontallyScrolling = manager.orientation == RecyclerView.HORIZONTAL
        } else {
            isHorizontallyScrolling = false
        }
        val view = MonthView(context).apply {
            setStartDayOfWeek(settings.monthCount)
            setOptions(MonthOptions(
                    style.selectedDayBackgroundColor,
                    style.todayBackgroundColor,
                    style.monthNameTextColor,
                    style.dayTextSize,
                    style.todayTextColor,
                    style.dayOfWeekGravity,
                    style.dayBorderWidth,
                    style.selectedDayTextColor,
                    style.dayGravity,
                    style.monthNameTypeface,
                    style.dayOfWeekTypeface,
                    style.dayTypeface,
                    style.monthFormat,
                    style.isMonthNavigable,
                    isTodayHighlighted = style.isTodayHighlighted,
                    isHorizontal = isHorizontallyScrolling
            ))
            setOnDateClickedListener(this@CalendarAdapter)
            // Full width, with height taken from the month content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom)
        }
        return CalendarViewHolder(view)
    }

    /**
     * Every drawer is reset on each bind so a recycled holder picks up the current ones. Holders
     * of any other type are ignored. Configuration happens before setYearMonth supplies the month
     * data.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, year: Int, month: Int, dateMap: Map<Int, Any?>) {
        if (holder is CalendarViewHolder) {
            holder.calendarView.setMonthNameDrawer(monthNameDrawer!!)
            holder.calendarView.setDayOfWeekDrawer(dayOfWeekDrawer!!)
            holder.calendarView.setDayDrawer(dayDrawer!!)
            holder.calendarView.setStartDayOfWeek(settings.monthCount)
            holder.calendarView.setYearMonth(year, month, dateMap)

        }
    }

    /**
     * With no listener set, the click is dropped.
     */
    override fun onDateClicked(date: CalendarDate) {
        if (dateClickListener != null) {
            dateClickListener!!.onDateClicked(date)
        }
    }

    /**
     * Held only while attached. It is used for the orientation check and for re-setting the
     * adapter on a style change.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Builds the default day drawer from the adapter's context and the given style.
     */
    fun createDayDrawer(style: CalendarStyle): DayDrawer {
        return DayRenderer(context, style)
    }
}
