package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import util.ViewUtils

class DetectedLocationChangedLambda(
    val controller: CollapsedViewController,
    model: InprogressOrderMapViewModel
) : (DetectedLocation?) -> Unit {
    override fun invoke(currentLocation: DetectedLocation?) {
        controller.mainAddressHandler.apply {
            // The location is stored for holders bound later. Holders already shown get it through
            // forEachViewHolder, and a null location is passed on unchanged.
            location = currentLocation
            recyclerView?.let { ViewUtils.forEachViewHolder(it, DetectedLocationBinder(currentLocation)) }
        }
    }
}
