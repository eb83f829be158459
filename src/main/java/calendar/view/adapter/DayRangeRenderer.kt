/*
 * Draws calendar days that can belong to a selected range, before the base day drawing runs. A
 * filled bar across the cell joins neighbouring selected days, and a filled circle or half circle
 * marks each selected day. The ordinal of the selection shape picks both the bar segment and the
 * part of the dot to draw. The day's position in the week trims the bar at the ends of the row.
 * Every override requires a SelectableDay and throws otherwise.
 */
package calendar.view.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.calendar.draw.CalendarDay
import net.fenvinex.lastmile.riderplus.R
import calendar.view.adapter.SelectableDay.DaySelection.NoneSelection
import calendar.view.adapter.SelectableDay.DaySelection.SelectedDay
import calendar.view.adapter.SelectableDay.DaySelection.UnselectedDay

open class DayRangeRenderer(context: Context, override val style: ExtendedCalendarStyle) : DayRenderer(context, style) {

    /**
     * Text paint for NoneSelection days, reached through edgePaint and drawn in the disabled day
     * text color.
     */
    private val rangePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@DayRangeRenderer.style.textSize
            color = this@DayRangeRenderer.style.disabledDayTextColor
            style = Paint.Style.FILL
            typeface = this@DayRangeRenderer.style.dayTypeface
        }
    }

    private val selectedPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@DayRangeRenderer.style.textSize
            color = this@DayRangeRenderer.style.selectedDayTextColor
            style = Paint.Style.FILL
            typeface = this@DayRangeRenderer.style.dayTypeface
        }
    }

    private val fillPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@DayRangeRenderer.style.selectedDayBackgroundColor
            style = Paint.Style.FILL
        }
    }

    /**
     * Ring for a selected today, drawn in the cv_white resource color with the same stroke width
     * resource as the base ring.
     */
    private val strokePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.cv_white)
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.cv_today_circle_stroke_width).toFloat()
        }
    }


    /**
     * NoneSelection takes edgePaint, which subclasses may override. A selected day gets
     * selectedPaint only while selection is enabled; otherwise it gets the base choice with its
     * today and weekend rules.
     */
    override fun getPaint(day: CalendarDay) = (day as? SelectableDay)?.run {
        when (selection) {
            is NoneSelection  -> edgePaint(this)
            is SelectedDay    -> if (style.isSelectionEnabled) selectedPaint else super.getPaint(day)
            is UnselectedDay  -> super.getPaint(day)
        }
    } ?: throw IllegalArgumentException("Failed requirement.")

    /**
     * The bar and dot are painted before super.drawForeground, so the today ring lands on top of
     * them.
     */
    override fun drawForeground(canvas: Canvas, bound: Rect, day: CalendarDay) {
        (day as? SelectableDay)?.run {
            if (style.isSelectionEnabled) {
                drawRangeBar(canvas, bound, this)
                drawDot(canvas, bound, this)
            }
            super.drawForeground(canvas, bound, day)
        } ?: throw IllegalArgumentException("Failed requirement.")
    }

    override fun createTodayStrokePaint(day: CalendarDay) = (day as? SelectableDay)?.run {
        if (selection is SelectedDay) strokePaint else super.createTodayStrokePaint(day)
    } ?: throw IllegalArgumentException("Failed requirement.")

    /**
     * Shape 0 draws no bar, only a dot. Example: with bound 0..100, centerX 50 and radius 20,
     * shape 2 spans 30 to 100 on dayIndexInWeek 0, 0 to 70 on index 6, and 0 to 100 elsewhere.
     */
    private fun drawRangeBar(canvas: Canvas, bound: Rect, day: SelectableDay) {
        val selection = day.selection as? SelectedDay ?: return
        val dayOfWeek = day.dayIndexInWeek
        val centerX = bound.centerX()
        val top = bound.centerY() - style.selectedDayRadius
        val bottom = bound.centerY() + style.selectedDayRadius
        // on the first and last day of the week the bar ends at the dot instead of the cell border
        val left = if (dayOfWeek != 0) bound.left else centerX - style.selectedDayRadius
        val right = if (dayOfWeek != 6) bound.right else style.selectedDayRadius + centerX
        // 1 fills from the centre to the right, 2 the whole width, 3 from the left to the centre
        when (selection.shape.ordinal) {
            1 -> canvas.drawRect(centerX.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), fillPaint)
            2 -> canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), fillPaint)
            3 -> canvas.drawRect(left.toFloat(), top.toFloat(), centerX.toFloat(), bottom.toFloat(), fillPaint)
        }
    }

    /**
     * Shape 2 draws no dot. Shape 1 pairs the left half circle with a bar from the centre
     * rightwards, and shape 3 pairs the right half with a bar ending at the centre, so together
     * they round off both ends of a range.
     */
    private fun drawDot(canvas: Canvas, bound: Rect, day: SelectableDay) {
        val selection = day.selection as? SelectedDay ?: return
        val centerX = bound.centerX()
        val centerY = bound.centerY()
        val radius = style.selectedDayRadius
        // 0 draws a full circle, 1 its left half, 3 its right half
        when (selection.shape.ordinal) {
            0 -> canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), fillPaint)
            1 -> canvas.drawArc(
                RectF((centerX - radius).toFloat(), (centerY - radius).toFloat(), (radius + centerX).toFloat(), (radius + centerY).toFloat()),
                90.0f, 180.0f, true, fillPaint
            )
            3 -> canvas.drawArc(
                RectF((centerX - radius).toFloat(), (centerY - radius).toFloat(), (radius + centerX).toFloat(), (radius + centerY).toFloat()),
                270.0f, 180.0f, true, fillPaint
            )
        }
    }

    /**
     * Open so subclasses can pick a per-day paint for NoneSelection days; by default they all
     * share rangePaint.
     */
    open fun edgePaint(day: SelectableDay): Paint = rangePaint

}
