/*
 * MvRx state of the pending-order list: agent status, the loaded orders and the load request's
 * progress.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * Defaults describe an off-duty agent with no orders and no load started yet.
 */
data class State(
    val agentStatus: AgentStatus = AgentStatus.OFF_DUTY,
    val orders: OrderList? = null,
    val getOrdersAsync: Async<List<Order>> = Uninitialized
) : MvRxState
