/*
 * Turns PageSpec settings and a CalendarStyle into one MonthView per RecyclerView item.
 * onCreateViewHolder builds each MonthView with options and padding from the style and the scroll
 * orientation. onBindViewHolder then hands it three drawers and a year, month and date map. Each
 * drawer property returns a drawer set by the caller, or else a default built from the current
 * style. Date taps from every page come back to this adapter and go on to dateClickListener.
 */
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

open class CalendarAdapter(
        internal val context: Context,
        settings: PageSpec,
        style: CalendarStyle
) : MonthAdapter(), MonthView.OnDateClickedListener {
    /**
     * Replacing the settings rebinds every page, and onBindViewHolder reads settings again each
     * time.
     */
    open var settings: PageSpec = settings
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getStart(): CalendarDate? {
        return settings.start
    }

    open var style: CalendarStyle = style
        set(value) {
            field = value
            // The defaults are rebuilt here, but a drawer set through dayDrawer and the like still
            // takes precedence over them.
            defaultDayOfWeekDrawer = HeaderRenderer(value)
            defaultDayDrawer = createDayDrawer(value)
            defaultMonthNameDrawer = MonthTitleRenderer(value)
            // Reassigning the adapter makes the RecyclerView drop its item views and create new
            // ones, because style options and padding are only applied in onCreateViewHolder.
            // While detached, recyclerView is null and nothing is redrawn.
            recyclerView?.adapter = this
        }

    lateinit var defaultDayDrawer: DayDrawer
        private set
    /**
     * A drawer set here wins. When it is null, the getter falls back to defaultDayDrawer, which
     * createDayDrawer builds on first read from the current style. The getter therefore never
     * returns null, so the !! in onBindViewHolder cannot fail.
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

    lateinit var defaultDayOfWeekDrawer: WeekdayDrawer
        private set
    /**
     * Same fallback as dayDrawer, with HeaderRenderer as the default.
     */
    var dayOfWeekDrawer: WeekdayDrawer? = null
        get() = if (field != null) {
            field
        } else {
            if (!::defaultDayOfWeekDrawer.isInitialized) {
                defaultDayOfWeekDrawer = HeaderRenderer(style)
            }
            defaultDayOfWeekDrawer
        }

    lateinit var defaultMonthNameDrawer: CellDrawer
        private set
    /**
     * Same fallback, with MonthTitleRenderer as the default.
     */
    var monthNameDrawer: CellDrawer? = null
        get() = if (field != null) {
            field
        } else {
            if (!::defaultMonthNameDrawer.isInitialized) {
                defaultMonthNameDrawer = MonthTitleRenderer(style)
            }
            defaultMonthNameDrawer
        }

    var dateClickListener: MonthView.OnDateClickedListener? = null
    var calendarCallbacks: MonthDataProvider? = null

    /**
     * This is non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    protected var recyclerView: RecyclerView? = null

    public override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val manager = recyclerView?.layoutManager
        val isHorizontallyScrolling: Boolean
        // Only a CalendarView.LayoutManager in HORIZONTAL orientation counts as horizontal. Any
        // other manager, or none, gives false, and that value becomes MonthOptions.maxHeight.
        if (manager is CalendarView.LayoutManager) {
            isHorizontallyScrolling = manager.orientation == RecyclerView.HORIZONTAL
        } else {
            isHorizontallyScrolling = false
        }
        val view = MonthView(context).apply {
            startDayOfWeek = settings.monthCount
            options = MonthOptions(
                    monthNameTextColor = style.monthNameTextColor,
                    dayOfWeekTextColor = style.dayOfWeekTextColor,
                    dayTextColor = style.dayTextColor,
                    monthNameTextSize = style.monthNameTextSize,
                    dayOfWeekTextSize = style.dayOfWeekTextSize,
                    dayTextSize = style.dayTextSize,
                    monthNameHeight = style.monthNameHeight,
                    dayOfWeekHeight = style.dayOfWeekHeight,
                    dayHeight = style.dayHeight,
                    monthNameTypeface = style.monthTypeface,
                    dayOfWeekTypeface = style.dayOfWeekTypeface,
                    dayTypeface = style.dayTypeface,
                    titleDateFormat = style.monthFormat,
                    displayMonthName = style.displayMonthName,
                    displayDayOfWeek = style.displayDayOfWeek,
                    maxHeight = isHorizontallyScrolling
            )
            // Routes every tap on this page to onDateClicked below.
            onDateClickedListener = this@CalendarAdapter
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom)
        }
        return CalendarViewHolder(view)
    }

    /**
     * The caller supplies year, month and date map, and holders of other types are ignored.
     * Drawers are reassigned on every bind so that a recycled MonthView picks up drawer changes.
     */
    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, year: Int, month: Int, dateMap: Map<Int, Any>?) {
        if (holder is CalendarViewHolder) {
            holder.calendarView.monthNameDrawer = monthNameDrawer!!
            holder.calendarView.dayOfWeekDrawer = dayOfWeekDrawer!!
            holder.calendarView.dayDrawer = dayDrawer!!
            holder.calendarView.startDayOfWeek = settings.monthCount
            holder.calendarView.setYearMonth(year, month, dateMap)

        }
    }

    /**
     * Does nothing when no listener is set.
     */
    override fun onDateClicked(date: CalendarDate) {
        if (dateClickListener != null) {
            dateClickListener!!.onDateClicked(date)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Subclasses can override this to supply another DayDrawer; both the lazy dayDrawer getter and
     * the style setter build their default through it.
     */
    open fun createDayDrawer(style: CalendarStyle): DayDrawer {
        return DayRenderer(context, style)
    }
}
