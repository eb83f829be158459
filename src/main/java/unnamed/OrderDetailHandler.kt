package unnamed

import app.order.detail.OrderCommonDetailFragment
import app.order.detail.TimerTickConsumer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order

// Holds four lambda bodies; variant selects which one runs.
class OrderDetailHandler(
    @JvmField val variant: Int,
    @JvmField val owner: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Variants 0 to 2 only show a message and ignore value. Variant 3 binds the order and
        // restarts its timer.
        when (variant) {
            0 -> q1.e.a.d.h0.h.b3(
                owner as OrderCommonDetailFragment,
                R.string.pending_order_detail_order_assigned_by_me, 0, 2
            )
            1 -> q1.e.a.d.h0.h.b3(
                owner as OrderCommonDetailFragment,
                R.string.order_common_detail_picked_up_order_success, 0, 2
            )
            2 -> q1.e.a.d.h0.h.b3(
                owner as OrderCommonDetailFragment,
                R.string.order_common_detail_deliver_order_success, 0, 2
            )
            3 -> {
                val order = value as Order?
                OrderCommonDetailFragment.viewControllerOf(owner as OrderCommonDetailFragment).bind(order)
                val fragment = owner as OrderCommonDetailFragment
                // The previous timer is disposed first, so a rebind never leaves two timers
                // ticking for different orders.
                fragment.timerDisposable?.dispose()
                // A null order is still bound but starts no timer. After the dispose above, the
                // screen then gets no ticks.
                if (order != null) {
                    // Ticks every 20 seconds on the main thread until the fragment stops.
                    val interval: s1.b.i<Long> = s1.b.i.m(0L, 20000L, TimeUnit.MILLISECONDS)
                        .r(s1.b.s.a.a.a())
                    // Storing the disposable lets the next bind cancel this timer.
                    fragment.timerDisposable = q1.e.a.d.h0.h.M(interval, fragment, p1.r.g.a.ON_STOP)
                        .u(
                            TimerTickConsumer(fragment, order),
                            s1.b.w.b.a.e,
                            s1.b.w.b.a.c,
                            s1.b.w.b.a.d
                        )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
