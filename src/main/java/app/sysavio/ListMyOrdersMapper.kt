/*
 * Converts every order in a ListMyOrdersRes to a domain Order in the same order; an empty list
 * yields an empty list.
 */
package app.sysavio

import app.mapper.model.toOrder
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.ListMyOrdersRes
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal object ListMyOrdersMapper : Function<ListMyOrdersRes, List<Order>> {

    override fun apply(res: ListMyOrdersRes): List<Order> {
        return res.orders.map { it.toOrder() }
    }
}
