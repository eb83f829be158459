/*
 * Redraws an order row's progress text and pickup-available marker for a given reference time.
 * ContentViewHolder.bind stores it as onTimeTick. Each call shows a final status text for a
 * finished order. Otherwise it builds an urgency for that time and shows the remaining minutes in
 * an urgency color. The marker is updated in both cases.
 */
package app.ui.order.click

import android.view.View
import app.util.formatString
import app.util.getString
import app.util.isFinished
import kotlinx.android.synthetic.main.item_order_list_order.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderUrgency
import net.fenvinex.lastmile.riderplus.domain.model.createUrgencyFactory
import androidx.appcompat.content.res.AppCompatResources
import java.util.Date

internal class ProgressTimeHandler(
    private val holder: ContentViewHolder,
    private val order: Order
) : (Date) -> Unit {
    override fun invoke(standardTime: Date) = with(holder) {
        if (order.isFinished()) {
            with(orderProgressText) {
                // Final status text, by the status's declaration order
                text = holder.getString(
                    when (order.status.ordinal) {
                        4 -> R.string.order_status_delivered
                        7 -> R.string.order_status_returned
                        else -> R.string.order_status_canceled
                    }
                )
                setTextColor(AppCompatResources.getColorStateList(context, R.color.text_on_surface))
            }
        } else {
            val urgency = order
                .createUrgencyFactory()
                .create(standardTime)
            orderProgressText.apply {
                // Minutes go through toInt, then are clamped to -99..99, so 130 shows as 99 and
                // -150 as -99. Null minutes set the text to null.
                text = urgency.remainMinutes
                    ?.toInt()
                    ?.coerceIn(-99, 99)
                    ?.run { holder.formatString(R.string.order_common_list_time_minute, this) }
                // Urgency kinds other than the four named fall back to colorOnSurface.
                setTextColor(
                    resolveDimension(
                        when (urgency) {
                            is OrderUrgency.Urgent -> R.attr.vroongColorUrgent
                            is OrderUrgency.Warn -> R.attr.vroongColorWarn
                            is OrderUrgency.None, is OrderUrgency.Normal -> R.attr.vroongColorAffordable
                            else -> R.attr.colorOnSurface
                        }
                    )
                )
            }
        }
        // Visible only when a pickup-available time exists and is strictly after the reference
        // time. A null, equal or earlier time hides it.
        pickUpAvailableAt.visibility =
            order.pickUpAvailableAt
                ?.takeIf { it.after(standardTime) }
                ?.run { View.VISIBLE }
                ?: View.GONE
    }
}
