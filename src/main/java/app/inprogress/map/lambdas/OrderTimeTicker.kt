/*
 * Refreshes the time-dependent parts of the collapsed order view on each tick of a Long stream and
 * ignores the tick value.
 */
package app.inprogress.map.lambdas

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.di.ResourceIds
import io.reactivex.functions.Consumer
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import util.ViewUtils

class OrderTimeTicker<T>(
    private val controller: CollapsedViewController, private val order: Order?
) : Consumer<Long> {
    override fun accept(t: Long) {
        // Ticks that arrive while the fragment is below STARTED are dropped, so views are not
        // touched while the screen is not visible.
        if (!controller.fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        val now = Date()

        // One timestamp is shared by the handler, every bound view holder and the label check, so
        // all of them show the same moment.
        controller.mainAddressHandler.date = now
        controller.mainAddressHandler.recyclerView?.let { ViewUtils.forEachViewHolder(it, DateBindLambda(now)) }

        val badge = controller.findCachedViewById(ResourceIds.orderChangedLabel) as LinearLayout
        badge.visibility = if (order?.lastConfirmRequiredUpdateTime == null) View.GONE else View.VISIBLE

        // Label visibility is left as it is while the collapse animation runs.
        if (!controller.collapsedAnimator.isRunning) {
            val statusLayout = controller.findCachedViewById(ResourceIds.statusLayout) as View
            controller.updateLabelVisibility(statusLayout, order, now)
        }
    }
}
