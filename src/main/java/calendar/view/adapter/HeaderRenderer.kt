package calendar.view.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.calendar.draw.WeekdayDrawer
import java.util.Calendar

/**
 * Paints are created lazily on first use and then cached. Later changes to fields of the style
 * object are not picked up by them.
 */
internal open class HeaderRenderer(private val style: CalendarStyle) : WeekdayDrawer {

    private val defaultPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@HeaderRenderer.style.todayTextColor.toFloat()
            color = this@HeaderRenderer.style.todayBackgroundColor
            style = Paint.Style.FILL
            typeface = this@HeaderRenderer.style.dayOfWeekTypeface
        }
    }

    private val weekendPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@HeaderRenderer.style.todayTextColor.toFloat()
            color = this@HeaderRenderer.style.dayTextColor
            style = Paint.Style.FILL
            typeface = this@HeaderRenderer.style.dayOfWeekTypeface
        }
    }

    private val todayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@HeaderRenderer.style.todayTextColor.toFloat()
            color = this@HeaderRenderer.style.monthNameTextSize
            style = Paint.Style.FILL
            typeface = this@HeaderRenderer.style.dayOfWeekTypeface
        }
    }

    /**
     * dayWeek uses java.util.Calendar constants (SUNDAY = 1, SATURDAY = 7). Sunday and Saturday
     * get their own paints only while isDayOfWeekVisible is set. Otherwise every weekday uses the
     * default paint.
     */
    override fun getWeekdayPaint(dayWeek: Int) =
        if (style.isDayOfWeekVisible) when (dayWeek) {
            Calendar.SUNDAY -> weekendPaint
            Calendar.SATURDAY -> todayPaint
            else -> defaultPaint
        }
    else defaultPaint

    override fun getWeekdayLabel(dayWeek: Int) =  super.getWeekdayLabel(dayWeek)

    override fun getWeekdayBounds(dayWeek: Int) = super.getWeekdayBounds(dayWeek)

    override fun drawWeekday(canvas: Canvas, bound: Rect, dayWeek: Int) {
        super.drawWeekday(canvas, bound, dayWeek)
    }

}
