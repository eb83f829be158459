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
            textSize = options.dayTextSize()
            color = options.dayTextColor()
            style = Paint.Style.FILL
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.noto_sans_kr_regular)
        }
    }

    /**
     * Every day state gets the same paint, so selection never changes the edge text style.
     */
    override fun edgePaint(dayState: SelectableDay): Paint = paint
}
