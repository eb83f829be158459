/*
 * Supplies the paints for the weekday header row, all sharing one text size and typeface. Sunday
 * and Saturday get weekend colors when that option is enabled. Labels, bounds and drawing are left
 * to the WeekdayDrawer defaults, which the overrides call unchanged.
 */
package calendar.view.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.calendar.draw.WeekdayDrawer
import java.util.Calendar

open class HeaderRenderer(private val style: CalendarStyle) : WeekdayDrawer {

    /**
     * Lazy, so style is read on first use. dayOfWeekTextSize is converted to Float for
     * Paint.textSize, and the qualified this keeps style from meaning Paint.style inside apply.
     */
    private val defaultPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@HeaderRenderer.style.dayOfWeekTextSize.toFloat()
            color = this@HeaderRenderer.style.dayOfWeekTextColor
            style = Paint.Style.FILL
            typeface = this@HeaderRenderer.style.dayOfWeekTypeface
        }
    }

    /**
     * Same text size and typeface as defaultPaint, with only the color changed; saturdayPaint
     * follows the same pattern.
     */
    private val sundayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@HeaderRenderer.style.dayOfWeekTextSize.toFloat()
            color = this@HeaderRenderer.style.sundayTextColor
            style = Paint.Style.FILL
            typeface = this@HeaderRenderer.style.dayOfWeekTypeface
        }
    }

    private val saturdayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@HeaderRenderer.style.dayOfWeekTextSize.toFloat()
            color = this@HeaderRenderer.style.saturdayTextColor
            style = Paint.Style.FILL
            typeface = this@HeaderRenderer.style.dayOfWeekTypeface
        }
    }

    /**
     * dayWeek uses java.util.Calendar constants (SUNDAY = 1, SATURDAY = 7). Sunday and Saturday
     * get their own paints only while weekendTextColorEnabled is set. Otherwise every weekday uses the
     * default paint.
     */
    override fun getWeekdayPaint(dayWeek: Int) =
        if (style.weekendTextColorEnabled) when (dayWeek) {
            Calendar.SUNDAY -> sundayPaint
            Calendar.SATURDAY -> saturdayPaint
            else -> defaultPaint
        }
    else defaultPaint

    /**
     * Delegates to the interface default, as do the bounds and drawing overrides below.
     */
    override fun getWeekdayLabel(dayWeek: Int) =  super.getWeekdayLabel(dayWeek)

    override fun getWeekdayBounds(dayWeek: Int) = super.getWeekdayBounds(dayWeek)

    override fun drawWeekday(canvas: Canvas, bound: Rect, dayWeek: Int) {
        super.drawWeekday(canvas, bound, dayWeek)
    }

}
