/*
 * Renders the month title row: the title is taken directly from titleDateFormat in MonthOptions,
 * text is drawn only from the overlay step, and the background step does nothing.
 */
package app.calendar.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class MonthHeaderRenderer(
    private val options: MonthOptions
) : CellDrawer {
    /**
     * Built lazily once; unlike the day paint it sets no textAlign, so the Paint default of left
     * alignment applies.
     */
    private val paintLazy by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = options.monthNameTextSize.toFloat()
            color = options.monthNameTextColor
            style = Paint.Style.FILL
            typeface = options.monthNameTypeface
        }
    }

    /**
     * Returns the format string itself, which may be null; nothing here formats a date with it.
     */
    override fun getTitle(): String? = options.titleDateFormat

    override fun drawText(canvas: Canvas, bounds: Rect, weekIndex: Int, dayIndexInWeek: Int) {
        super.drawText(canvas, bounds, weekIndex, dayIndexInWeek)
    }

    override fun getPaint(weekIndex: Int, dayIndexInWeek: Int): Paint = paintLazy

    override fun drawBackground(canvas: Canvas, bounds: Rect, weekIndex: Int, dayIndexInWeek: Int) {
        // no-op
    }

    /**
     * Text goes out through the overlay step instead of drawBackground, which is empty.
     */
    override fun drawOverlay(canvas: Canvas, bounds: Rect, weekIndex: Int, dayIndexInWeek: Int) {
        drawText(canvas, bounds, weekIndex, dayIndexInWeek)
    }

}
