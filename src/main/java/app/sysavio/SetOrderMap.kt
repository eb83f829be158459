/*
 * Reducer that wraps the given map in a new OrderList and leaves the agent id and any recorded
 * error unchanged.
 */
package app.sysavio

import java.util.HashMap
import net.fenvinex.lastmile.riderplus.domain.model.Order

class SetOrderMap(private val orders: HashMap<Long, Order>) : Function1<State, State> {
     override fun invoke(p1: State): State {
        return p1.copy(orders = OrderList(orders))
     }
}
