/*
 * Converts a ClaimOrderRes into a domain Order with toOrder; a null order field throws, and the
 * stream then fails.
 */
package app.sysavio

import app.mapper.model.toOrder
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.ClaimOrderRes
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal object ClaimOrderMapper : Function<ClaimOrderRes, Order> {

    override fun apply(res: ClaimOrderRes): Order = res.order!!.toOrder()
}
