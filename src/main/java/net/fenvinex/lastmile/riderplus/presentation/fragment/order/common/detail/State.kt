/*
 * Holds the immutable state of an order detail screen under MvRx. It keeps the loaded order, its
 * updates, the rider's location, the address display mode and the delivered-photo status. It also
 * keeps one Async status per remote call: fetch, claim, adjust, give-up plan, give-up, confirm,
 * pick-up, deliver, photo check and upload. The secondary constructor seeds only the order from
 * the fragment arguments, so every Async starts Uninitialized.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.DeliveredPhoto
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate

/**
 * Defaults give no location, ROAD addresses, no order or updates, and DeliveredPhoto(null, false).
 */
data class State(
    val location: DetectedLocation? = null,
    val mainAddressType: AddressType = AddressType.ROAD,
    val order: Order? = null,
    val orderUpdates: List<OrderUpdate>? = null,
    val deliveredPhoto: DeliveredPhoto = DeliveredPhoto(null, false),

    val getOrderAsync: Async<Order> = Uninitialized,
    val getUpdatesAsync: Async<List<OrderUpdate>> = Uninitialized,
    val claimAsync: Async<Order> = Uninitialized,
    val adjustAsync: Async<Order> = Uninitialized,
    val getGiveUpOrderPlanAsync: Async<GiveUpOrderPlan> = Uninitialized,
    val giveUpAsync: Async<Order> = Uninitialized,
    val confirmUpdatesAsync: Async<Unit> = Uninitialized,
    val pickUpAsync: Async<Order> = Uninitialized,
    val deliverAsync: Async<Order> = Uninitialized,
    val checkDeliveredPhotoAsync: Async<DeliveredPhoto> = Uninitialized,
    val uploadDeliveryAsync: Async<Unit> = Uninitialized
) : MvRxState {

    // Initial state built from the fragment arguments
    constructor(args: OrderCommonDetailArgs) : this(
        order = args.order
    )

    /**
     * Declared in the body, not the constructor, so equals, hashCode and copy ignore it. Each
     * state instance computes it once from its own order, and it is null while the order is null.
     */
    val lastConfirmRequiredUpdateTime: Date? by lazy {
        order?.lastConfirmRequiredUpdateTime
    }
}
