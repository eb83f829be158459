/*
 * Runs order-detail actions for OrderCommonDetailFragment, selected by id. Id 0 logs a click event
 * tagged with the order id, then opens the pick-up adjustment dialog for that order. Id 1 shows
 * the return-requested info dialog built by ReturnRequestedInfoBuilder. Id 2 asks the view model
 * to refresh. Any other id throws NullPointerException.
 */
package unnamed

import app.order.detail.OrderCommonDetailFragment
import app.order.detail.ReturnRequestedInfoBuilder
import app.ui.pickupadjustment.PickUpAdjustmentArgs
import app.ui.pickupadjustment.PickUpAdjustmentDialogFragment as PickUpAdjustmentDialog
import kotlin.jvm.internal.Lambda
import util.ViewUtils

class OrderDetailActionHandler(
    val id: Int,
    val receiver: Any?
) : Lambda<Unit>(0), Function0<Unit> {

    // id selects which order detail action runs
    override fun invoke() {
        when (id) {
            0 -> {
                val mapOrderTypeStyle = (receiver as OrderCommonDetailFragment).mapOrderTypeStyle()
                val orderId = receiver.orderId
                // The event comes from the object that mapOrderTypeStyle returns, and it carries
                // orderId as a parameter before it is shown.
                val createEvent = mapOrderTypeStyle.createEvent("클릭")
                createEvent.label = "시간조정"
                createEvent.withParams("orderId" to orderId)
                createEvent.show()
                val presenter = receiver.actionDelegate
                val pickUpOrderId = receiver.orderId
                // The detail's own child manager: the dialog hands the minutes back to its parent fragment.
                val fragmentManager = presenter.childFragmentManager
                // show the dialog only once
                if (fragmentManager.findFragmentByTag("PickUpAdjustmentDialog") == null) {
                    val dialog = PickUpAdjustmentDialog()
                    // The order id travels in the dialog's arguments Bundle, which Android
                    // restores when the fragment is recreated.
                    dialog.arguments = ViewUtils.toBundle(PickUpAdjustmentArgs(pickUpOrderId))
                    dialog.show(fragmentManager, "PickUpAdjustmentDialog")
                }
            }
            1 -> ViewUtils.showDialog(receiver as OrderCommonDetailFragment, ReturnRequestedInfoBuilder)
            2 -> (receiver as OrderCommonDetailFragment).viewModel.postRefresh()
            else -> throw NullPointerException()
        }
    }
}
