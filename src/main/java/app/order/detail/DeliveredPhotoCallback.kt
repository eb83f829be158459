/*
 * Pushes an order and its delivered-photo details into the fragment's controller.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.DeliveredPhoto
import net.fenvinex.lastmile.riderplus.domain.model.Order

class DeliveredPhotoCallback(private val viewModel: OrderCommonDetailFragment) :
    Function2<Order?, DeliveredPhoto, Unit> {
    override fun invoke(order: Order?, deliveredPhoto: DeliveredPhoto) {
        with(viewModel.controller) {
            // The photoRequired flag travels with the order, so both are shown together.
            showOrder(order, deliveredPhoto.photoRequired)
            // A photo counts as attached only when its URL is non-null.
            setPhotoAttached(deliveredPhoto.photoUrl != null)
        }
    }
}
