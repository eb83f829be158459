/*
 * Header view holder that sets its title and detail text views once, from two string resource IDs
 * given at construction. It keeps no copy of them.
 */
package app.permission

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import kotlinx.android.extensions.LayoutContainer
import net.fenvinex.lastmile.riderplus.R

class PermissionHeaderViewHolder(override val containerView: View,
                                 @StringRes titleResId: Int,
                                 @StringRes detailResId: Int) : LayoutContainer {

  init {
    // The `!!` throws if the layout lacks titleText or detailText.
    containerView.findViewById<TextView>(R.id.titleText)!!.setText(titleResId)
    containerView.findViewById<TextView>(R.id.detailText)!!.setText(detailResId)
  }
}
