/*
 * Calendar view whose adapter draws days and month titles with custom renderers built from an
 * extended style.
 */
package net.fenvinex.lastmile.riderplus.presentation.common

import android.content.Context
import android.util.AttributeSet
import calendar.view.adapter.CalendarStyle
import calendar.view.adapter.DateSelector
import calendar.view.adapter.ExtendedCalendarStyle
import calendar.view.adapter.PageSpec
import calendar.view.adapter.SelectableCalendarAdapter
import app.ui.click.CalendarDayRenderer
import app.ui.click.MonthTitleFormatter
import net.fenvinex.android.component.calendar.view.calendar.SelectableCalendarView

class ThemedCalendarView(
    context: Context,
    attrs: AttributeSet?
): SelectableCalendarView(context, attrs) {

    override fun createAdapter(
        context: Context,
        state: PageSpec,
        attrs: CalendarStyle
    ): SelectableCalendarAdapter {
        // Both casts throw ClassCastException if the base view passes a plain CalendarStyle, or a
        // PageSpec that is not a DateSelector, so this view needs those subtypes.
        val extendedCalendarStyle =
            attrs as ExtendedCalendarStyle

        return SelectableCalendarAdapter(
            context,
            state as DateSelector,
            extendedCalendarStyle
        ).apply {
            require(attrs is ExtendedCalendarStyle)

            // Both renderers get the same style object, read as ExtendedCalendarStyle.
            dayDrawer = CalendarDayRenderer(context, extendedCalendarStyle)

            monthNameDrawer = MonthTitleFormatter(context, attrs)
        }
    }
}
