/*
 * Shows or hides one of the DrawerFragment's two new-item badges from a Boolean: kind 0 drives the
 * announcement badge and kind 1 the adjustment badge. True gives VISIBLE and false gives GONE, so
 * a hidden badge also takes no layout space.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import app.di.ResourceIds
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class DrawerBadgeVisibility(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * requireView throws if the fragment has no view, so this must run only while the view exists.
     */
    override fun invoke(visible: Boolean) {
        when (kind) {
            0 -> {
                (target as DrawerFragment).requireView().findViewById<ImageView>(ResourceIds.announcementNewBadge)!!.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }
            1 -> {
                (target as DrawerFragment).requireView().findViewById<ImageView>(ResourceIds.adjustmentNewBadge)!!.visibility =
                    if (visible) View.VISIBLE else View.GONE
            }
            else -> throw NullPointerException()
        }
    }
}
