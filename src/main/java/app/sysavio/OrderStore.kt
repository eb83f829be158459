/*
 * Keeps the logged-in agent's in-progress orders in an MvRx state store and publishes each state
 * as CachedInprogressOrders. A full list replaces the cache and clears any error. Single-order
 * updates and delivery confirmations apply only after a list has been set and while no error is
 * recorded. They set a new state only when something changed. removeOrder records the logged-in
 * agent id, which putOrder needs before it will keep any order.
 */
package app.sysavio

import app.repository.OrderCache
import com.airbnb.mvrx.RealMvRxStateStore
import io.reactivex.Observable
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.CachedInprogressOrders
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import util.hasChangedSince

class OrderStore : OrderCache {

  private val stateStore = RealMvRxStateStore(State())

  override fun putOrders(orders: List<Order>) {
    stateStore.set(SetOrders(orders))
  }

  override fun putOrder(newOrder: Order) {
    stateStore.get { state: State ->
      val orderList = state.orders ?: return@get
      // With no list loaded yet or an error recorded, the cache stays untouched until putOrders
      // succeeds again.
      if (state.recentError != null) return@get

      // The map is copied so the current state's map is never modified in place; the copy goes to
      // SetOrderMap.
      val orderMap = HashMap(orderList.map)
      var dispatchRequired = false

      // Only in-progress orders assigned to the logged-in agent stay in the cache
      val inprogressOrderStates = listOf(OrderStatus.ASSIGNED, OrderStatus.PICKED_UP, OrderStatus.RETURN)
      // Example: a PICKED_UP order assigned to agent 7 while agent 7 is logged in is stored; the
      // same order with another status or agent is removed. A null logged-in id matches nothing
      // because the assigned id must be non-null.
      if (newOrder.status in inprogressOrderStates && newOrder.assignedAgent?.id != null && newOrder.assignedAgent?.id == state.loggedInUserAgentId) {
        val prevOrder = orderMap[newOrder.id]
        if (prevOrder == null || prevOrder.hasChangedSince(newOrder)) {
          dispatchRequired = true
        }
        orderMap[newOrder.id] = newOrder
      } else {
        if (orderMap.remove(newOrder.id) != null) {
          dispatchRequired = true
        }
      }

      // Unchanged orders and removals of ids that were not cached set no new state.
      if (dispatchRequired) {
        stateStore.set(SetOrderMap(orderMap))
      }
    }
  }

  override fun getInprogressOrders(): Observable<CachedInprogressOrders> {
    return stateStore.observable.map(ToCachedInprogressOrders)
  }

  /**
   * Only records agentId as the logged-in agent; cached orders are not touched.
   */
  override fun removeOrder(agentId: Long) {
    stateStore.set(SetLoggedInAgent(agentId))
  }

  override fun clear() {
    stateStore.set(ResetState)
  }

  override fun saveDeliveredAt(orderId: Long, confirmedUpdateCreatedAt: Date) {
    stateStore.get { state: State ->
      val orderList = state.orders ?: return@get
      if (state.recentError != null) return@get

      val order = orderList.map[orderId] ?: return@get
      // An order with no pending confirmation time needs no change.
      val lastConfirmRequiredUpdateTime = order.lastConfirmRequiredUpdateTime ?: return@get

      // The pending confirmation is cleared once a confirmed update at or after it arrives
      if (!lastConfirmRequiredUpdateTime.after(confirmedUpdateCreatedAt)) {
        val orderMap = HashMap(orderList.map)
        orderMap[orderId] = order.copy(lastConfirmRequiredUpdateTime = null)

        stateStore.set(SetOrderMap(orderMap))
      }
    }
  }

  override fun putError(t: Throwable) {
    stateStore.set(SetRecentError(t))
  }
}
