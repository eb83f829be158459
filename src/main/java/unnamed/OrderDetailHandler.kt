/*
 * Handles results on the order detail screen. Variants 0 to 2 only show a toast for an assignment,
 * a pickup or a delivery. Variant 3 redraws the order header and restarts a periodic timer for
 * that order. The timer's subscription is kept in the fragment's timerDisposable, so each new
 * order value replaces the previous subscription instead of adding another.
 */
package unnamed

import util.ViewUtils
import util.bindUntilEvent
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
        when (variant) {
            0 -> ViewUtils.showToast(
                owner as OrderCommonDetailFragment,
                R.string.pending_order_detail_order_assigned_by_me
            )
            1 -> ViewUtils.showToast(
                owner as OrderCommonDetailFragment,
                R.string.order_common_detail_picked_up_order_success
            )
            2 -> ViewUtils.showToast(
                owner as OrderCommonDetailFragment,
                R.string.order_common_detail_deliver_order_success
            )
            3 -> {
                // A null order still reaches showOrderHeader, but it leaves no timer running.
                val order = value as Order?
                (owner as OrderCommonDetailFragment).controller.showOrderHeader(order)
                val fragment = owner as OrderCommonDetailFragment
                // Disposing first keeps at most one ticker alive. Without it, repeated order
                // values would run several 20-second tickers side by side until the stop event.
                fragment.timerDisposable?.dispose()
                if (order != null) {
                    // Ticks every 20 seconds on the main thread until the fragment stops.
                    val interval: io.reactivex.Observable<Long> = io.reactivex.Observable.interval(0L, 20000L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    // Because the initial delay is 0, TimerTickConsumer runs once right away for
                    // this order instead of waiting for the first interval.
                    fragment.timerDisposable = interval.bindUntilEvent(fragment, androidx.lifecycle.Lifecycle.Event.ON_STOP)
                        .subscribe(
                            TimerTickConsumer(fragment, order)
                        )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
