/*
 * Drives the status animation views: on start it shows the animation layout, and on end or cancel
 * it hides that layout, refreshes the status label for the order and date, and restores the
 * label's opacity.
 */
package app.inprogress.map.lambdas

import android.animation.Animator
import android.view.View
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import java.util.Date

class StatusAnimationListener(val controller: CollapsedViewController,
                              val order: Order,
                              val date: Date)
    : Animator.AnimatorListener {

    /**
     * Repeats need no handling; cleanup waits for end or cancel.
     */
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        finishAnimation(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        finishAnimation(animation)
    }

    fun finishAnimation(animation: Animator) {
        controller.rootView.findViewById<View>(R.id.statusAnimLayout)!!.visibility = View.GONE

        controller.updateLabelVisibility(controller.rootView.findViewById<View>(R.id.statusLayout)!!,
                                            order, date)

        // The label goes back to fully opaque whether the animation ended or was cancelled.
        controller.rootView.findViewById<View>(R.id.statusLayout)!!.alpha = 1f
        // Removing itself keeps a later start of the same animator from calling this listener
        // again.
        animation.removeListener(this)
    }

    override fun onAnimationStart(animation: Animator) {
        controller.rootView.findViewById<View>(R.id.statusAnimLayout)!!.visibility = View.VISIBLE
    }
}
