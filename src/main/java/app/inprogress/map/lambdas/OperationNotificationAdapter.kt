/*
 * Feeds a looping pager of operation alerts, one page per CollapsedAlertType in items. Past one
 * item the count is endless, so each bound position wraps by modulo onto the list. Each type then
 * picks its icon and text.
 */
package app.inprogress.map.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R

class OperationNotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly. Bound positions index into it by modulo, and with zero
     * items the reported count is 0, so nothing is bound.
     */
    val items: MutableList<CollapsedAlertType> = ArrayList()

    // With more than one item the count is endless so the pager can loop around.
    override fun getItemCount(): Int {
        return if (items.size <= 1) items.size else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_operation_notification, parent, false)

        return MapViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val types = items
        // With two items, position 5 gives 5 % 2 = 1, the second type, so the pages alternate
        // endlessly.
        val type = types[position % types.size]

        // Both when expressions have no else branch, so a new CollapsedAlertType value will not
        // compile until it gets its own icon and text here.
        val iconResId = when (type) {
            CollapsedAlertType.PICK_UP_DELAY_OCCURRED -> R.drawable.ic_operation_warning
            CollapsedAlertType.MCASH_NOT_ENOUGH -> R.drawable.ic_operation_notification
            CollapsedAlertType.WORKING_ON_RETURN_ORDER -> R.drawable.ic_return
        }

        // The cast relies on onCreateViewHolder, which only ever builds MapViewHolder.
        val notificationView = (holder as MapViewHolder)
            .findCachedViewById(ResourceIds.iconView) as ImageView

        notificationView.setImageResource(iconResId)

        val textId = when (type) {
            CollapsedAlertType.PICK_UP_DELAY_OCCURRED -> R.string.operation_notification_pick_up_delay_occurred
            CollapsedAlertType.MCASH_NOT_ENOUGH -> R.string.operation_notification_mcash_not_enough
            CollapsedAlertType.WORKING_ON_RETURN_ORDER -> R.string.operation_notification_working_on_return_order
        }

        val textView = holder
            .findCachedViewById(ResourceIds.notificationText) as TextView

        textView.setText(textId)
    }
}
