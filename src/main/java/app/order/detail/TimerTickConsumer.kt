/*
 * Timer consumer that ignores the emitted value and, on each tick, calls the fragment's
 * updateOrderDate with the fixed order and the current time.
 */
package app.order.detail

import androidx.lifecycle.Lifecycle
import io.reactivex.functions.Consumer
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal class TimerTickConsumer<T>(private val owner: OrderCommonDetailFragment, private val order: Order) : Consumer<T> {
    override fun accept(ignored: T) {
        // Refresh only while the fragment is at least started
        with(owner.lifecycle) {
            if (currentState >= Lifecycle.State.STARTED) {
                // A new Date is taken on every tick, so each refresh uses that tick's own time.
                owner.updateOrderDate(order, Date())
            }
        }
    }
}
