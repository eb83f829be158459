/*
 * Redraws the pickup and delivery name and address lines of one order row for a chosen
 * AddressType. ContentViewHolder.bind stores an instance as onAddressTypeChanged. Each call draws
 * the pickup lines through bindPickUp, then the delivery lines itself.
 */
package app.ui.order.click

import app.util.displayName
import app.util.getString
import kotlinx.android.synthetic.main.item_order_list_order.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import androidx.appcompat.content.res.AppCompatResources

internal class AddressTypeChangeHandler(
    private val holder: ContentViewHolder,
    private val order: Order
) : (AddressType) -> Unit {
    override fun invoke(addressType: AddressType) {
        with(holder) {
            bindPickUp(order, addressType)
            // Once the delivery place info has expired, a privacy string replaces the name and "-"
            // replaces the address, so no delivery place data is shown.
            deliveryNameText.text =
                if (order.deliveryPlaceInfoExpired) {
                    (holder).getString(R.string.pending_order_list_privacy_info_expired)
                } else {
                    order.deliveryPlace.displayName(itemView.context, addressType)
                }
            // The highlight color is used only when confirmation is required and the info has not
            // expired. An expired row stays plain even if confirmation is required.
            deliveryNameText.setTextColor(
                AppCompatResources.getColorStateList(
                    deliveryNameText.context,
                    if (order.addressConfirmRequired && !order.deliveryPlaceInfoExpired) {
                        R.color.text_highlight
                    } else {
                        R.color.text_on_surface
                    }
                )
            )
            deliveryAddressText.text =
                if (order.deliveryPlaceInfoExpired) "-" else order.deliveryPlace.address.rawAddress
        }
    }
}
