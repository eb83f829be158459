/*
 * Formats the given date with the timestamp pattern from resources and the default locale, once,
 * at construction; key, equality and hash all follow from that title.
 */
package app.completed.orders.items

import android.content.Context
import net.fenvinex.lastmile.riderplus.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimestampHeaderItem(
    context: Context,
    date: Date
) : ListItem() {

    val title = SimpleDateFormat(
        context.getString(R.string.completed_order_list_timestamp_format),
        Locale.getDefault()
    ).format(date)

    /**
     * The prefix keeps these keys apart from a date header whose title has the same text.
     */
    override fun key() = "timestamp_header:" + title

    override fun equals(other: Any?) = (this === other) || (other is TimestampHeaderItem && title == other.title)

    override fun hashCode() = title.hashCode()

    override fun toString() = "TimestampHeader(title=$title)"
}
