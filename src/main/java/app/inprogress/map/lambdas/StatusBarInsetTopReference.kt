/*
 * Sets the height of the status bar background view to the given top inset in pixels. Its layout
 * params are changed and then assigned back, and that assignment makes the view lay out again with
 * the new height.
 */
package app.inprogress.map.lambdas

import android.view.View
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.StatusBarController

class StatusBarInsetTopReference(private val receiver: StatusBarController) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val statusBarBackground = receiver.rootView.findViewById<View>(ResourceIds.statusBarBackgroundView)!!
        val backgroundView = receiver.rootView.findViewById<View>(ResourceIds.statusBarBackgroundView)!!
        val lp = backgroundView.layoutParams
        lp.height = value
        statusBarBackground.layoutParams = lp
    }
}
