/*
 * Declares a class that implements the pending order detail factory interface and adds no members.
 */
package app.order.pending.detail;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailViewModel;

public final class PendingOrderDetailListener implements PendingOrderDetailViewModel.Factory {
}
