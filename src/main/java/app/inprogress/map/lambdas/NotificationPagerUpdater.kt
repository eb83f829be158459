/*
 * Rebuilds the notification pager's alerts from the latest operation info. It keeps the alert that
 * was showing in view and switches auto-scroll on or off when the pager moves between one page and
 * several. A null value clears every alert and hides the pager frame.
 */
package app.inprogress.map.lambdas

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.NotificationController

internal class NotificationPagerUpdater(
    private val fragment: InprogressOrderMapFragment,
    private val controller: NotificationController,
    model: InprogressOrderMapViewModel
): (OperationInfo?) -> Unit {
    override fun invoke(operationInfo: OperationInfo?) {
        val adapter = controller.adapter

        // A delay counts only when it is more than zero minutes, and cash counts as short only
        // when the amount is below zero.
        val pickUpDelayOccurred = operationInfo != null && operationInfo.pickUpDelayTime.minutes > 0
        val mcashNotEnough = operationInfo != null && operationInfo.mcashAmount < 0

        val hasReturnOrder = operationInfo?.hasReturnOrder ?: false
        val oldItemSize = adapter.items.size
        // The pager position is taken modulo the old item count to find the alert being shown
        // before the list is cleared.
        val oldAlert = if (adapter.items.isNotEmpty()) {
            adapter.items[((fragment.findCachedViewById(ResourceIds.notificationPager) as ViewPager2).currentItem
                    % oldItemSize)]
        } else {
            null
        }

        adapter.items.clear()

        // Alerts are added in a fixed order: return order, then pickup delay, then cash.
        if (hasReturnOrder) {
            adapter.items.add(CollapsedAlertType.WORKING_ON_RETURN_ORDER)
        }

        if (pickUpDelayOccurred) {
            adapter.items.add(CollapsedAlertType.PICK_UP_DELAY_OCCURRED)
        }

        if (mcashNotEnough) {
            adapter.items.add(CollapsedAlertType.MCASH_NOT_ENOUGH)
        }

        adapter.notifyDataSetChanged()

        // A single alert needs no repositioning. With several, the pager jumps near the middle of
        // the adapter's range.
        if (adapter.items.size > 1) {
            val existingPosition = if (oldAlert != null) {
                // A previously shown alert that no longer exists falls back to index 0.
                adapter.items.indexOf(oldAlert).let { if (it > -1) it else 0 }
            } else {
                0
            }
            val middlePosition = adapter.itemCount / 2
            val itemsPerPage = adapter.items.size
            // Subtracting the offset lands on a multiple of the item count. For example, with
            // itemCount 1000 and 3 items, the middle is 500 and the offset is 2. Position 498 +
            // existingPosition then shows the same alert.
            val offset = middlePosition % itemsPerPage

            (fragment.findCachedViewById(ResourceIds.notificationPager) as ViewPager2).setCurrentItem(
                middlePosition - offset + existingPosition, false)
        }

        (fragment.findCachedViewById(ResourceIds.notificationPagerFrame) as FrameLayout).visibility =
            if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE

        // Scrolling is active exactly when there is more than one alert. It stops by disposing the
        // controller's subscription and starts only on the change from one page to several.
        val wasScrolling = oldItemSize > 1
        val shouldScroll = adapter.items.size > 1

        if (wasScrolling && !shouldScroll) {
            controller.disposable?.dispose()
        } else if (!wasScrolling && shouldScroll) {
            controller.startAutoScroll()
        }
    }
}
