package app.order.detail

import util.ViewUtils

internal class PhotoCheckResultHandler(
    private val owner: OrderCommonDetailFragment
) : (Long, Boolean) -> Unit {
    /**
     * If exists is true, the photo-required dialog is shown; otherwise state is reloaded through
     * ReloadStateReducer.
     */
    override fun invoke(orderId: Long, exists: Boolean) {
        if (exists) {
            ViewUtils.showDialog(owner, PhotoRequiredAlertBuilder(this, orderId))
        } else {
            owner.viewModel.stateHolder.withState(ReloadStateReducer(owner.viewModel))
        }
    }
}
