/*
 * Builds calendar month titles by formatting the first day of the month with a date pattern taken
 * from string resources. January uses its own pattern and every other month uses a shared one.
 */
package app.ui.click

import android.content.Context

import calendar.view.adapter.CalendarStyle
import calendar.view.adapter.MonthTitleRenderer

import net.fenvinex.lastmile.riderplus.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthTitleFormatter(context: Context, options: CalendarStyle) : MonthTitleRenderer(options) {

    private val januaryDateFormat: String by lazy { context.getString(R.string.calendar_month_name_january) }

    private val otherMonthDateFormat: String by lazy { context.getString(R.string.calendar_month_name_etc) }

    override fun formatMonthTitle(year: Int, month: Int): String {
        val calendar = Calendar.getInstance()
        // month arrives 1-based, but Calendar months are 0-based, so 3 (March) is set as index 2.
        calendar.set(year, month - 1, 1)

        val date = calendar.time

        val formatted = SimpleDateFormat(
            when (month) {
                1 -> januaryDateFormat
                else -> otherMonthDateFormat
            },
            Locale.getDefault()
        ).format(date)

        return formatted
    }
}
