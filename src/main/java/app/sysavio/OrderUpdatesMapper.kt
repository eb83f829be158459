/*
 * Converts the confirm-required updates in the response into OrderUpdate values, passing each
 * field through ViewUtils.toOrderField; a null updates list or null updatedAt throws and fails the
 * whole list.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.FindConfirmRequiredOrderUpdatesRes
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate
import util.ViewUtils

internal object OrderUpdatesMapper : Function<FindConfirmRequiredOrderUpdatesRes, List<OrderUpdate>> {

    override fun apply(res: FindConfirmRequiredOrderUpdatesRes): List<OrderUpdate> {
        return res.updates!!.map { order ->
            OrderUpdate(
                id = order.id,
                field = ViewUtils.toOrderField(order.field),
                updatedAt = order.updatedAt!!
            )
        }
    }
}
