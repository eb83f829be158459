/*
 * Shows the upload-success toast and then calls checkAssignedAgent on the fragment's view model;
 * the Unit argument is ignored.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class DeliveryPhotoUploadSuccessHandler(
    private val owner: OrderCommonDetailFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ViewUtils.showToast(owner, R.string.delivery_photo_upload_success)
        owner.viewModel.checkAssignedAgent()
    }
}
