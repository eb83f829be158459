/*
 * Passes a top system-window inset value to the notification controller's setSystemWindowInsetTop,
 * as a function object.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.NotificationController

class SystemWindowInsetTopFunction(
    private val controller: NotificationController
) : (Int) -> Unit {
    override fun invoke(top: Int) {
        controller.setSystemWindowInsetTop(top)
    }
}
