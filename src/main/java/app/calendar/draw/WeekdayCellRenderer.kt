/*
 * Supplies the paint for weekday header labels from the day-of-week fields of MonthOptions.
 */
package app.calendar.draw

import android.graphics.Paint

class WeekdayCellRenderer(
    private val options: MonthOptions
) : WeekdayDrawer {
    private val paintLazy by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = options.dayOfWeekTextSize.toFloat()
            color = options.dayOfWeekTextColor
            style = Paint.Style.FILL
            typeface = options.dayOfWeekTypeface
        }
    }

    /**
     * weekdayIndex is ignored: every column gets the same lazily built paint, left aligned by
     * default.
     */
    override fun getWeekdayPaint(weekdayIndex: Int): Paint = paintLazy
}
