/*
 * Builds a list row whose title is the given date formatted once, when the row is built, with a
 * pattern from resources and the default locale.
 */
package app.completed.orders.items

import android.content.Context
import net.fenvinex.lastmile.riderplus.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateHeaderItem(
    context: Context,
    date: Date
) : ListItem() {

    val title = SimpleDateFormat(
        context.getString(R.string.completed_order_list_date_format),
        Locale.getDefault()
    ).format(date)

    /**
     * Key, equality and hash all derive from the title, so two dates that format to the same text
     * give equal rows sharing one key.
     */
    override fun key() = "date_header:" + title

    override fun equals(other: Any?) = (this === other) || (other is DateHeaderItem && title == other.title)

    override fun hashCode() = title.hashCode()

    override fun toString() = "DateHeader(title=$title)"
}
