/*
 * Handles the two choices offered through a PhotoRequiredAlertBuilder. Each choice logs a click
 * event with the order id on the fragment reached through owner.owner. Kind 0 then opens the
 * camera, and kind 1 completes delivery without a photo.
 */
package unnamed

import app.order.detail.DeliverCompleteHandler
import app.order.detail.PhotoRequiredAlertBuilder
import com.airbnb.mvrx.withState
import kotlin.jvm.internal.Lambda

class OrderCompleteTracker(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as PhotoRequiredAlertBuilder).run {
                    // The event is shown before the camera opens or delivery completes, so the
                    // click is recorded whichever outcome follows.
                    owner.owner.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                        label = "\ubc30\uc1a1\uc644\ub8cc_\uc0ac\uc9c4\ucd2c\uc601"
                        withParams(
                            "orderId" to orderId
                        )
                    }.show()
                }

                (target as PhotoRequiredAlertBuilder).owner.owner.openCamera()
            }
            1 -> {
                (target as PhotoRequiredAlertBuilder).run {
                    owner.owner.mapOrderTypeStyle().createEvent("\ud074\ub9ad").apply {
                        label = "\ub300\uba74_\ubc30\uc1a1"
                        withParams(
                            "orderId" to orderId
                        )
                    }.show()
                }

                // Delivers face to face, without a photo: the same path as an order that needs none.
                val viewModel = (target as PhotoRequiredAlertBuilder).owner.owner.viewModel
                // withState reads the view model's current state once and passes it to a
                // DeliverCompleteHandler built with that same view model.
                withState(
                    viewModel,
                    DeliverCompleteHandler(
                        viewModel
                    )
                )
            }
            else -> throw NullPointerException()
        }
    }
}
