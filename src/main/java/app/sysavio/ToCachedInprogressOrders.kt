/*
 * Turns each store state into sorted orders plus the last error; orders stays null until a list is
 * loaded.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.lastmile.riderplus.domain.model.CachedInprogressOrders

object ToCachedInprogressOrders : Function<State, CachedInprogressOrders> {
    override fun apply(orderState: State): CachedInprogressOrders {
        return CachedInprogressOrders(orderState.orders?.sortedOrders, orderState.recentError)
    }
}
