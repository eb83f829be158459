/*
 * Reacts to two boolean values on the in-progress order map screen. Variant 0 shows or hides the
 * menu button together with its invisible touch area. Variant 1 swaps the menu button icon between
 * a plain and a badged drawable. Both cast the cached view lookups to non-null types, so the
 * fragment's views must exist when a value arrives.
 */
package unnamed

import android.view.View
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

// Holds two lambda bodies; variant selects which one runs.
class MenuButtonVisibilityHandler(
    @JvmField val variant: Int,
    @JvmField val owner: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The value must be a non-null Boolean. True hides both views and false shows
                // them, so the button and its touch area always share one visibility.
                val isHidden = value as Boolean
                val fragment = owner as InprogressOrderMapFragment
                val menuButton = fragment.findCachedViewById(ResourceIds.menuButton) as MaterialButton
                val isShown = !isHidden
                menuButton.visibility = if (isShown) View.VISIBLE else View.GONE
                val invisibleAreaMenuButton = fragment.findCachedViewById(ResourceIds.invisibleAreaMenuButton) as View
                invisibleAreaMenuButton.visibility = if (!isShown) View.GONE else View.VISIBLE
            }
            1 -> {
                // True selects the badged icon and false the plain one.
                val hasBadge = value as Boolean
                (( owner as InprogressOrderMapFragment).findCachedViewById(ResourceIds.menuButton) as MaterialButton)
                    .setIconResource(
                        if (hasBadge) {
                            R.drawable.ic_drawer_menu_with_badge
                        } else {
                            R.drawable.ic_drawer_menu
                        }
                    )
            }
            else -> throw NullPointerException()
        }
    }
}
