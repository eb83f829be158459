/*
 * Routes toolbar clicks on the guide and delivery-photo items to the view controller's callback
 * with the order's id.
 */
package app.inprogress.map.lambdas

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order

class MenuItemClickListener(val controller: ToolbarMenuUpdateLambda,
                            val order: Order?)
    : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // With no order, every item falls through to false, leaving the click to other handlers.
        order?.let {
            when (item.itemId) {
                R.id.deliveryGuideButton -> {
                    controller.viewController.callback.onOverloadGuideClick(it.id)
                    return true
                }
                R.id.deliveryPhotoButton -> {
                    controller.viewController.callback.onSaveDeliveryPlaceClick(it.id)
                    return true
                }
                else -> {}
            }
        }

        // Also reached for any other item id, even when an order is set.
        return false
    }
}
