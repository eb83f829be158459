/*
 * Fills the collapsed header for the given order. It writes the order's display number into the
 * collapsed order-number text and gives the navigate button a new click listener bound to this
 * order and address type. A null order gives null text, so the TextView shows nothing.
 */
package app.inprogress.map.lambdas

import android.widget.TextView
import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import app.util.displayOrderNumber

class NavigateButtonBindLambda(
    val fragment: InprogressOrderMapFragment,
    val controller: CollapsedViewController,
    model: InprogressOrderMapViewModel
) : (Order?, AddressType) -> Unit {
    override fun invoke(order: Order?, addressType: AddressType) {
        fragment.requireView().findViewById<TextView>(ResourceIds.collapsedOrderNumberText)!!.text =
            order?.displayOrderNumber()

        // The listener is replaced on every call so that a click uses the latest order and address
        // type; a null order is passed to the listener as it is.
        fragment.requireView().findViewById<MaterialButton>(ResourceIds.navigateButton)!!
            .setOnClickListener(OrderAddressClickListener(this, order, addressType))
    }
}
