/*
 * Draws each day cell as its day number, using one centered text paint built from the day fields
 * of MonthOptions.
 */
package app.calendar.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class DayCellRenderer(options: MonthOptions) : DayDrawer {
    /**
     * Built on first use and then returned for every day, so all days share one color, size and
     * typeface, and any change made to the returned Paint shows in later cells.
     */
    private val paintLazy by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = options.dayTextSize.toFloat()
            color = options.dayTextColor
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            typeface = options.dayTypeface
        }
    }

    override fun drawOverlay(canvas: Canvas, bounds: Rect, calendarDay: CalendarDay) = Unit

    override fun getLabel(calendarDay: CalendarDay): String = calendarDay.date.day.toString()

    override fun getPaint(calendarDay: CalendarDay): Paint = paintLazy
}
