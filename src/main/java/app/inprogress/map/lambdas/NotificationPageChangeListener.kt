/*
 * Recolors the notification pager frame to match the alert type of each newly selected page.
 */
package app.inprogress.map.lambdas

import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.NotificationController
import util.ViewUtils

class NotificationPageChangeListener(
    private val controller: NotificationController
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val items = controller.adapter.items
        // The position is taken modulo the item count because the adapter reports an endless count
        // so the pager can loop; with 3 items, position 7 maps to item 1.
        val type = items[position % items.size]

        val frame = controller.findCachedViewById(ResourceIds.notificationPagerFrame) as FrameLayout

        // A return-order alert uses the light status-bar theme color; every other alert type uses
        // the dark one.
        val themeAttributeId = if (type == CollapsedAlertType.WORKING_ON_RETURN_ORDER) {
            R.attr.vroongColorLightStatusBar
        } else {
            R.attr.vroongColorDarkStatusBar
        }

        val themeColorInt = ViewUtils.getColorFromAttr(controller.containerView.context, themeAttributeId)
        frame.setBackgroundColor(themeColorInt)
    }
}
