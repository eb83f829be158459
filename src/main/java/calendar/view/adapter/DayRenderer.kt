/*
 * Draws a single calendar day. The label is the day-of-month number, and the paint depends on
 * today highlighting and weekend coloring. The foreground pass adds a ring around today.
 * createTodayStrokePaint is the hook subclasses use to swap the ring paint. drawOverlay does
 * nothing here, yet drawForeground still calls it first.
 */
package calendar.view.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.calendar.draw.CalendarDay
import app.calendar.draw.DayDrawer
import app.calendar.DayType
import net.fenvinex.lastmile.riderplus.R

open class DayRenderer(context: Context, open val style: CalendarStyle) : DayDrawer {

    /**
     * Paints are lazy, so style is read on first use; the qualified this is needed because inside
     * apply a bare style means Paint.style.
     */
    private val defaultPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@DayRenderer.style.textSize
            color = this@DayRenderer.style.dayTextColor
            style = Paint.Style.FILL
            typeface = this@DayRenderer.style.dayTypeface
        }
    }

    private val saturdayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@DayRenderer.style.textSize
            color = this@DayRenderer.style.saturdayTextColor
            style = Paint.Style.FILL
            typeface = this@DayRenderer.style.dayTypeface
        }
    }

    private val todayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@DayRenderer.style.textSize
            color = this@DayRenderer.style.todayTextColor
            style = Paint.Style.FILL
            typeface = this@DayRenderer.style.dayTypeface
        }
    }


    /**
     * Outline paint for the today ring, colored like today's text.
     */
    private val todayStrokePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@DayRenderer.style.todayTextColor
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.cv_today_circle_stroke_width).toFloat()
        }
    }

    private val sundayPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@DayRenderer.style.textSize
            color = this@DayRenderer.style.sundayTextColor
            style = Paint.Style.FILL
            typeface = this@DayRenderer.style.dayTypeface
        }
    }

    /**
     * No zero padding is added: day 7 gives "7".
     */
    override fun getLabel(day: CalendarDay): String {
            return day.date.day.toString()
    }

    /**
     * Checks run in order. With highlighting on, today uses todayPaint even on a weekend. Weekend
     * colors apply only when weekendTextColorEnabled is set, and other day types get defaultPaint.
     */
    override fun getPaint(day: CalendarDay) = when {
        style.todayHighlighted && day.isToday  -> todayPaint
        !style.weekendTextColorEnabled -> defaultPaint
        else        -> when (day.dayType) {
            DayType.SATURDAY -> saturdayPaint
            DayType.SUNDAY   -> sundayPaint
            else -> defaultPaint
        }
    }

    override fun drawBackground(canvas: Canvas, bound: Rect, day: CalendarDay) {
        super.drawBackground(canvas, bound, day)
    }

    override fun drawForeground(canvas: Canvas, bound: Rect, day: CalendarDay) {
        drawOverlay(canvas, bound, day)
        drawBackground(canvas, bound, day)
        // The ring sits 4 units inside selectedDayRadius, so radius 20 draws at 16. Its paint
        // comes from the overridable createTodayStrokePaint.
        if (style.todayHighlighted && day.isToday) {
            canvas.drawCircle(
                bound.centerX().toFloat(),
                bound.centerY().toFloat(),
                style.selectedDayRadius.toFloat() - 4,
                createTodayStrokePaint(day)
            )
        }
    }

    open fun createTodayStrokePaint(day: CalendarDay): Paint {
        return todayStrokePaint
    }

    override fun drawOverlay(canvas: Canvas, bound: Rect, day: CalendarDay) = Unit// no-op

    override fun getBounds(day: CalendarDay): Rect {
        return super.getBounds(day)
    }
}
