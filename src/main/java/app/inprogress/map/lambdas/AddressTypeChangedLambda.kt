package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import util.ViewUtils

class AddressTypeChangedLambda(
    val controller: CollapsedViewController,
    model: InprogressOrderMapViewModel
) : (AddressType) -> Unit {
    override fun invoke(addressType: AddressType) {
        controller.mainAddressHandler.apply {
            // The type is stored for holders bound later. Holders already shown get it through
            // forEachViewHolder; without a recycler view only the stored value changes.
            mainAddressType = addressType
            recyclerView?.let { ViewUtils.forEachViewHolder(it, AdapterBindLambda(this)) }
        }
    }
}
