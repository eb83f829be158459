/*
 * Refreshes the collapsed panel each time the selected order changes. It replaces the periodic
 * OrderTimeTicker subscription and restarts the status animation for the new order. The old
 * subscription is disposed on every call, so a null order leaves no ticker from this handler
 * running. The ticker is stored in the controller's disposable, and the animator is shared through
 * the controller.
 */
package app.inprogress.map.lambdas

import androidx.lifecycle.Lifecycle
import app.di.ResourceIds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import util.bindUntilEvent
import java.util.Date
import java.util.concurrent.TimeUnit

internal class CollapsedOrderHandler(
    private val collapsedController: CollapsedViewController,
    model: InprogressOrderMapViewModel
) : (Order?) -> Unit {
    override fun invoke(selectedOrder: Order?) {
        // The ticker for the previous order is stopped before a new one is stored, even when the
        // same order is selected again.
        collapsedController.disposable?.dispose()
        val order = selectedOrder
        when {
            order != null -> {
                // Emits at once and then every 20000 ms, so OrderTimeTicker runs immediately and
                // then every 20 seconds.
                val flow = Observable.interval(0L, 20000L, TimeUnit.MILLISECONDS)
                // Ticks are delivered on the main thread and end at the fragment's ON_STOP. Errors
                // go to RxJava's ON_ERROR_MISSING handler.
                collapsedController.disposable = flow
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilEvent(collapsedController.fragment, Lifecycle.Event.ON_STOP)
                    .subscribe(OrderTimeTicker<Long>(collapsedController, order), Functions.ON_ERROR_MISSING)
            }
        }
        val order2 = selectedOrder
        when {
            order2 != null -> {
                // A running animation is cancelled so that it can start again for the new order.
                if (collapsedController.collapsedAnimator.isRunning) {
                    collapsedController.collapsedAnimator.cancel()
                }
                // The label update and the listener share one timestamp, so both use the same
                // moment.
                val now = Date()
                val animView = collapsedController.findCachedView(ResourceIds.statusAnimLayout)
                collapsedController.updateLabelVisibility(animView, order2, now)
                val listener = StatusAnimationListener(collapsedController, order2, now)
                val animator = collapsedController.collapsedAnimator
                animator.addListener(listener)
                animator.start()
            }
        }
    }
}
