/*
 * Copies the hidden, bottom-sheet, pending-update and extra-top flags into the padding controller,
 * then asks it to recompute padding once.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class OrderInfoUpdateLambda(
    val owner: MapPaddingController,
    model: InprogressOrderMapViewModel
) : (Boolean, List<*>?, Boolean, OperationInfo?) -> Unit {
    override fun invoke(post: Boolean, orders: List<*>?, pendingUpdate: Boolean, operationInfo: OperationInfo?) {
        owner.isHidden = post
        owner.isBottomSheetShown = !orders.isNullOrEmpty()
        owner.pendingUpdate = pendingUpdate

        // For example, a zero delay with mcashAmount -500 gives true, while a null operationInfo
        // gives false.
        val hasExtraTop = operationInfo != null &&
                (operationInfo.pickUpDelayTime.minutes > 0 || operationInfo.mcashAmount < 0L)
        owner.hasExtraTop = hasExtraTop
        // This call comes last so that it sees all four flags from this update.
        owner.updatePadding()
    }
}
