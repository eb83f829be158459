/*
 * Shows an order row's remaining minutes at the given time and colors its badge by urgency.
 */
package app.inprogress.map.lambdas

import android.widget.LinearLayout
import android.widget.TextView
import app.di.ResourceIds
import java.util.Date
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderUrgency
import net.fenvinex.lastmile.riderplus.domain.model.createUrgencyFactory
import util.ViewUtils

class RemainTimeUpdater(
    private val viewHolder: OrderViewHolder,
    private val order: Order
) : (Date) -> Unit {
    override fun invoke(time: Date) {
        // Urgency is recomputed from the passed time on each call, so one order can move between
        // badge colors as time goes on.
        val urgency = order.createUrgencyFactory().create(time)
        val remainMinutes = urgency.remainMinutes
        // Minutes are clamped to -99..99, so 150 shows as 99 and -120 as -99. A null value shows a
        // dash.
        val remainTimeText = remainMinutes?.run {
            ViewUtils.getString(
                viewHolder, R.string.order_common_list_time_minute, minOf(maxOf(this, -99), 99)
            )
        } ?: "-"

        (viewHolder.findCachedViewById(ResourceIds.remainTimeText) as TextView)
            .text = remainTimeText

        (viewHolder.findCachedViewById(ResourceIds.remainTime) as LinearLayout)
            .run {
                // Urgent and Warn each get their own background; any other urgency falls back to
                // the affordable background.
                val resId = when (urgency) {
                    is OrderUrgency.Urgent ->
                        R.drawable.bg_order_progress_urgent
                    is OrderUrgency.Warn ->
                        R.drawable.bg_order_progress_warn
                    else ->
                        R.drawable.bg_order_progress_affordable
                }

                setBackgroundResource(resId)
            }
    }
}
