/*
 * Sets the bottom sheet's bottom inset from operation info, then recomputes the sheet height.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class OperationInfoHandler(
    val controller: BottomSheetController,
    model: InprogressOrderMapViewModel
) : (OperationInfo?) -> Unit {
    override fun invoke(operationInfo: OperationInfo?) {
        // Needed for a positive pickup delay or a negative mcash amount; null info gives 0.
        // Example: a 5-minute delay sets the inset to peekHeight.
        val needInset = operationInfo != null && (
            operationInfo.pickUpDelayTime.minutes > 0 ||
                operationInfo.mcashAmount < 0
            )

        controller.bottomInset = if (needInset) controller.peekHeight else 0
        controller.updateBottomSheetHeight()
    }
}
