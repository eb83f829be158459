/*
 * Holds the MvRx state of the in-progress order map: the orders, the selection, read ids, location
 * and agent and operation data. It also holds values derived from these, computed in property
 * initializers. Each copy of the data class reruns those initializers, so the derived values
 * always match the fields. Only selectedOrderId is marked to persist.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.domain.model.Order
import com.airbnb.mvrx.PersistState

data class State(@PersistState val selectedOrderId: Long? = null,
                 val orders: List<Order>? = null,
                 val getOrdersError: Throwable? = null,
                 val readOrderIds: Set<Long> = emptySet(),
                 val location: DetectedLocation? = null,
                 val mainAddressType: AddressType = AddressType.ROAD,
                 val fullModeEnabled: Boolean = false,
                 val drawerBadgeVisible: Boolean = false,
                 val unreadPendingOrderCount: Int = 0,
                 val operationInfo: OperationInfo? = null,
                 val agentStatus: AgentStatus = AgentStatus.OFF_DUTY,
                 val autoAssigningEnabled: Boolean = false) : MvRxState {

    /**
     * Seeds only the selection from the args; every other field starts at its default.
     */
    constructor(args: InprogressOrderMapArgs) : this(selectedOrderId = args.selectedOrderId)

    /**
     * Gives -1 when orders is null, nothing is selected, or the id is not in the list. Selected id
     * 42 with order ids [7, 42] gives 1.
     */
    val selectedIndex = if (orders == null) -1 else orders.indexOfFirst {
        // A local copy lets the nullable property be smart-cast inside the lambda.
        val selectedOrderId = this.selectedOrderId
        selectedOrderId != null && it.id == selectedOrderId
    }

    /**
     * getOrNull turns the -1 case into a null order.
     */
    val selectedOrder = orders?.getOrNull(selectedIndex)

    /**
     * Bundles the subset of state the map needs to draw its orders.
     */
    val mapOrderArgs = MapOrderArgs(
            orders = orders,
            selectedOrderId = selectedOrderId,
            readOrderIds = readOrderIds,
            mainAddressType = mainAddressType,
            fullModeEnabled = fullModeEnabled
    )

    /**
     * True only for a loaded but empty list while on duty. A null list means orders are not loaded
     * yet, so it stays false.
     */
    val searchingNewOrder = orders != null && orders.isEmpty() && (agentStatus == AgentStatus.ON_DUTY)
}
