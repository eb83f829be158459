package app.inprogress.map.lambdas

import androidx.appcompat.widget.Toolbar
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class ToolbarMenuUpdateLambda(
    val fragment: InprogressOrderMapFragment,
    val viewController: MapDialogDelegate,
    model: InprogressOrderMapViewModel
) : (Order?) -> Unit {
    override fun invoke(order: Order?) {
        val toolbar = fragment.requireView().findViewById<Toolbar>(ResourceIds.expandedToolbar)!!
        val menuItem = toolbar.menu.findItem(R.id.deliveryPhotoButton)
        // The photo button shows only for PICKED_UP or RETURN orders; a null order hides it.
        menuItem.isVisible = order?.status in arrayOf(OrderStatus.PICKED_UP, OrderStatus.RETURN)
        fragment.requireActivity().invalidateOptionsMenu()
        // The listener is replaced on every call so clicks use the latest order: the delivery
        // photo and the delivery guide items go to the host with this order's id.
        fragment.requireView().findViewById<Toolbar>(ResourceIds.expandedToolbar)!!
            .setOnMenuItemClickListener(MenuItemClickListener(this, order))
    }
}
