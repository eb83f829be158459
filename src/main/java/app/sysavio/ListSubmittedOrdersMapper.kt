/*
 * Converts every submitted order in the response to a domain Order in the same order; an empty
 * list yields an empty list.
 */
package app.sysavio

import app.mapper.model.toOrder
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.ListSubmittedOrdersRes
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal object ListSubmittedOrdersMapper : Function<ListSubmittedOrdersRes, List<Order>> {

    override fun apply(res: ListSubmittedOrdersRes): List<Order> = res.orders.map { it.toOrder() }
}
