/*
 * Picks the status bar style from operation info. The result is stored in the controller first and
 * then applied to the window's decor view.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.StatusBarController
import util.setLightStatusBar

internal class StatusBarUpdater(
    private val controller: StatusBarController,
    model: InprogressOrderMapViewModel
) : (OperationInfo?) -> Unit {
    override fun invoke(info: OperationInfo?) {
        // The light status bar is turned off when the pick-up delay is over 0 minutes or
        // mcashAmount is negative. Nulls count as 0, so a null delay with -100 turns it off, while
        // 0 and 0 keep it light.
        controller.lightStatusBarDisabled =
            (info?.pickUpDelayTime?.minutes ?: 0) > 0 ||
                (info?.mcashAmount ?: 0L) < 0L
        val decorView = controller.window.decorView
        val disabled = controller.lightStatusBarDisabled
        decorView.setLightStatusBar(!disabled)
    }
}
