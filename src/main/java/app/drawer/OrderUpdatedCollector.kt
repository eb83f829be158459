/*
 * Watches order-update events and refreshes the drawer view model only for status-change events
 * that meet one of three conditions. Other event types are ignored.
 */
package app.drawer

import app.channel.OrderStatusChangedEvent
import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import util.ViewUtils

class OrderUpdatedCollector(private val fragment: DrawerFragment) {
    suspend fun collect() {
        val subscribeUseCase = fragment.orderUpdatedSubscribeUseCase
        subscribeUseCase.flow().collect { event ->
            if (event is OrderStatusChangedEvent) {
                // Refreshes when ViewUtils flags the order, when the order left DELIVERED,
                // CANCELED or RETURNED, or when it is now RETURN. For example, a change from
                // CANCELED to any status refreshes.
                val shouldRefresh = ViewUtils.needsRefresh(event.order)
                        || arrayOf(OrderStatus.DELIVERED, OrderStatus.CANCELED, OrderStatus.RETURNED)
                            .contains(event.prevOrderStatus)
                        || event.order.status == OrderStatus.RETURN

                if (shouldRefresh) {
                    fragment.viewModel.refresh()
                }
            }
        }
    }
}
