/*
 * Immutable MvRx state of the detail screen, holding the order, in-progress orders, map and
 * tracking flags and the location.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

data class State(
    val order: Order? = null,
    val inprogressOrders: List<Order>? = null,
    val mapInitialized: Boolean = false,
    val trackingStatus: TrackingStatus = TrackingStatus.NOT_TRACKING,
    val location: DetectedLocation? = null
) : MvRxState {
    /**
     * Seeds only the order; orderId is dropped and the other fields keep their defaults.
     */
    constructor(args: PendingOrderDetailArgs) : this(order = args.order)
}
