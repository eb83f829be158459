/*
 * Shows snackbars lifted above the bottom of the in-progress order detail screen by moving each
 * base snackbar up by a dimension resource.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.detail

import android.view.View
import com.google.android.material.snackbar.Snackbar
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder

class OffsetSnackbarHolder(getAnchorView: () -> View) : SnackbarHolder(getAnchorView) {
    override fun createSnackbar(message: String, length: Int): Snackbar {
        return super.createSnackbar(message, length).apply {
            view.run {
                // The pixel size is negated because a negative translationY moves the view up.
                translationY = (-1 * context.resources.getDimensionPixelSize(R.dimen.inprogress_order_detail_snackbar_bottom_margin)).toFloat()
            }
        }
    }
}
