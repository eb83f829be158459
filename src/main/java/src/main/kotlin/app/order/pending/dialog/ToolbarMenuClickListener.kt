/*
 * Handles the dialog's toolbar menu. The close item logs a click event with a label, dismisses the
 * fragment and returns true to mark the click consumed. Any other item returns false, so it is
 * left unhandled here.
 */
package app.order.pending.dialog

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.analytics.category.UnassignedOrderListScreen
import net.fenvinex.lastmile.riderplus.R

class ToolbarMenuClickListener(
    val fragment: PendingOrderListFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.closeBtn -> {
                UnassignedOrderListScreen.createEvent("클릭").apply { label = "닫기" }.show()
                fragment.dismiss()
                true
            }
            else -> {
                false
            }
        }

    }

}
