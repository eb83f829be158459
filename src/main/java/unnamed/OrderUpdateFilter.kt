/*
 * Reduces the order detail State in two ways: kind 0 clears the confirm-required time on the
 * order, and kind 1 trims the order update list against the timestamp of a
 * LastConfirmUpdateAction.
 */
package unnamed

import app.order.detail.LastConfirmUpdateAction
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class OrderUpdateFilter(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<State>(1), Function1<State, State> {
    override fun invoke(it: State): State =
        when (kind) {
            // Kind 0 takes the order from target, not from the incoming state, and clears its
            // last confirm-required update time.
            0 -> {
                it.copy(
                    order = (target as State).order?.copy(
                        lastConfirmRequiredUpdateTime = null
                    )
                )
            }
            1 -> {
                // Keeps only the updates whose id is greater than the action's timestamp. For
                // example, with timestamp 100, ids 99 and 100 are dropped and 101 is kept. A null
                // list stays null.
                it.copy(
                    orderUpdates = it.orderUpdates?.filter { orderUpdate -> orderUpdate.id > (target as LastConfirmUpdateAction).timestamp }
                )
            }
            else -> throw NullPointerException()
        }
}
