/*
 * On each orders update, installs a new RouteBoundsUpdater for that list as the owner's
 * onBoolChanged. The next true flag then shows those orders' positions.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class RouteUpdateHandler(
    val owner: MapPaddingController,
    model: InprogressOrderMapViewModel
) : (List<Order>?) -> Unit {
    override fun invoke(orders: List<Order>?) {
        owner.onBoolChanged = RouteBoundsUpdater(this, orders)
    }
}
