package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel

/**
 * Adjusts the pickup time of the detail's order to [minutes] from now (the minutes picked in the
 * pickup-adjustment dialog).
 */
class ProcessRequestCoroutine(
    private val model: OrderCommonDetailViewModel,
    private val minutes: Int
) {
    suspend fun run() {
        val useCase = model
        val request = SuspendRequestReference(useCase.adjustPickUpUseCase)
        val orderId = model.orderId
        val orderVersion = minutes

        // This sends the adjustment for the order id and minutes. The reducer stores the result in
        // adjustAsync and the returned order in order.
        useCase.executeWithTwoArgs(request, orderId, orderVersion,
            UpdateOrderAsyncLambda)
    }
}
