/*
 * Callback that passes true to the controller's animation setVisible only for COLLAPSED_VISIBLE
 * and false for every other sheet state.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController

class CollapsedVisibilityHandler(val controller: CollapsedViewController)
    : Function1<SheetState, Unit> {
    override fun invoke(visibility: SheetState) {
        controller.animController.setVisible(visibility == SheetState.COLLAPSED_VISIBLE)
    }
}
