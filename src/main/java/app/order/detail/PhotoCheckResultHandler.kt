package app.order.detail

import util.ViewUtils
import com.airbnb.mvrx.withState

internal class PhotoCheckResultHandler(
    val owner: OrderCommonDetailFragment
) : (Long, Boolean) -> Unit {
    /**
     * If exists is true, the photo-required dialog is shown; otherwise the order is delivered
     * through DeliverCompleteHandler.
     */
    override fun invoke(orderId: Long, exists: Boolean) {
        if (exists) {
            ViewUtils.showDialog(owner, PhotoRequiredAlertBuilder(this, orderId))
        } else {
            withState(owner.viewModel, DeliverCompleteHandler(owner.viewModel))
        }
    }
}
