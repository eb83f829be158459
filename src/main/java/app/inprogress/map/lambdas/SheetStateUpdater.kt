/*
 * Picks a hidden or collapsed bottom sheet from the progress flag, the orders and the error, and
 * shows or hides the handle button to match. The controller's expanded flag is reset on every
 * call.
 */
package app.inprogress.map.lambdas

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class SheetStateUpdater(val fragment: InprogressOrderMapFragment,
                        val sheetController: BottomSheetController,
                        model: InprogressOrderMapViewModel)
    : (Boolean, List<Order>?, Throwable?) -> Unit {
    override fun invoke(isInProgress: Boolean, orders: List<Order>?, error: Throwable?) {
        // A null list counts as not empty; it leads to the empty state only together with an
        // error.
        val isEmpty = orders?.isEmpty() ?: false
        val emptyState = isInProgress || isEmpty
                || (orders == null && error != null)

        val buttonView =
            fragment.requireView().findViewById<MaterialButton>(R.id.bottomSheetHandleButton)!!
        buttonView.visibility = if (emptyState) View.GONE else View.VISIBLE

        val sheetBehavior = sheetController.behavior
        if (emptyState) {
            // Hideable is set first because BottomSheetBehavior does not accept STATE_HIDDEN on a
            // sheet that cannot hide.
            sheetBehavior.isHideable = true
            sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            // A visible sheet keeps its state unless it was hidden or the controller marks it
            // expanded; both of those cases go to collapsed.
            if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
                || sheetController.expanded) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        sheetController.expanded = false
    }
}
