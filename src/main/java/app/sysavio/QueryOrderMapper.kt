/*
 * Converts the OrderRes returned by an order-summary call into a domain Order; a null order throws
 * and fails the stream.
 */
package app.sysavio

import app.mapper.model.toOrder
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.OrderRes
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal object QueryOrderMapper : Function<OrderRes, Order> {

    override fun apply(res: OrderRes): Order = res.order!!.toOrder()
}
