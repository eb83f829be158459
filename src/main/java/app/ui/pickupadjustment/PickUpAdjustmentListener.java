/*
 * Declares a class that implements the pick-up adjustment assisted factory interface and adds no
 * members.
 */
package app.ui.pickupadjustment;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pickupadjustment.PickUpAdjustmentViewModel;

public final class PickUpAdjustmentListener implements PickUpAdjustmentViewModel.AssistedFactory {
}
