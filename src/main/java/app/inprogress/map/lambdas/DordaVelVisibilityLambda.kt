/*
 * Hides the frame found by the id dordaVelFrame while pinned and shows it otherwise; GONE frees
 * its layout space, and a missing view or detached fragment throws rather than being skipped.
 */
package app.inprogress.map.lambdas

import android.view.View
import android.widget.FrameLayout
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class DordaVelVisibilityLambda(
    val fragment: InprogressOrderMapFragment
) : (Boolean) -> Unit {
    override fun invoke(pinned: Boolean) {
        val dordaVelFrame = fragment.requireView().findViewById<FrameLayout>(ResourceIds.dordaVelFrame)!!
        dordaVelFrame.visibility = when {
            !pinned -> View.VISIBLE
            else -> View.GONE
        }
    }
}
