package app.ui.click

import android.content.Context
import android.graphics.Paint

import calendar.view.adapter.DayRangeRenderer
import calendar.view.adapter.ExtendedCalendarStyle
import calendar.view.adapter.SelectableDay

import net.fenvinex.lastmile.riderplus.R

class CalendarDayRenderer(context: Context, options: ExtendedCalendarStyle) : DayRangeRenderer(
    context,
    options
) {

    /**
     * Built lazily on first use, then one Paint is shared by every day.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = options.dayTextSize.toFloat()
            color = options.dayTextColor
            style = Paint.Style.FILL
            // The app ships no font files (Noto Sans KR regular was meant): the style's day typeface.
            typeface = options.dayTypeface
        }
    }

    /**
     * Every day state gets the same paint, so selection never changes the edge text style.
     */
    override fun edgePaint(dayState: SelectableDay): Paint = paint
}
