/*
 * List screen state. orders starts null and getOrdersAsync starts Uninitialized, and the fragment
 * subscribes to each of them separately.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

import net.fenvinex.lastmile.riderplus.domain.model.Order

data class State(
    val orders: OrderList? = null,
    val getOrdersAsync: Async<List<Order>> = Uninitialized
) : MvRxState
