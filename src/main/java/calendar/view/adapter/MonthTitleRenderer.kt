/*
 * Draws the month title cell with a single lazy title paint and exposes "yyyy.MM" through getTitle
 * as the format pattern. All drawing happens in drawOverlay, which runs the empty background step
 * and then the default text drawing.
 */
package calendar.view.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.calendar.draw.CellDrawer

open class MonthTitleRenderer(private val style: CalendarStyle) : CellDrawer {

    override fun getTitle() = "yyyy.MM"

    private val titlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = this@MonthTitleRenderer.style.monthNameTextSize.toFloat()
            color = this@MonthTitleRenderer.style.monthNameTextColor
            style = Paint.Style.FILL
            typeface = this@MonthTitleRenderer.style.monthTypeface
        }
    }

    /**
     * Every row and column gets the same paint.
     */
    override fun getPaint(row: Int, column: Int): Paint {
        return titlePaint
    }

    override fun drawBackground(canvas: Canvas, bound: Rect, row: Int, column: Int) = Unit

    override fun drawText(canvas: Canvas, bound: Rect, row: Int, column: Int) {
        super.drawText(canvas, bound, row, column)
    }

    override fun drawOverlay(canvas: Canvas, bound: Rect, row: Int, column: Int) {
        drawBackground(canvas, bound, row, column)
        drawText(canvas, bound, row, column)
    }

    override fun getBounds(row: Int, column: Int) = super.getBounds(row, column)

    /**
     * row and column are passed on as the year and month arguments of formatMonthTitle, which
     * subclasses can override.
     */
    override fun getLabel(row: Int, column: Int): String = formatMonthTitle(row, column)

    /**
     * The month title: [year] and 1-based [month] formatted with [getTitle].
     */
    open fun formatMonthTitle(year: Int, month: Int): String = super.getLabel(year, month)
}
