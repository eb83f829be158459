/*
 * Fills a DialogConfig for the delivery-photo-required alert with a title, a message and three
 * buttons, of which only the positive and neutral buttons get an action.
 */
package app.order.detail

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R
import unnamed.OrderCompleteTracker

internal class PhotoRequiredAlertBuilder(
    val owner: PhotoCheckResultHandler,
    val orderId: Long
) : (DialogConfig) -> Unit {
    override fun invoke(dialogConfig: DialogConfig) {
        dialogConfig.titleResId = R.string.delivery_photo_required_alert_title
        dialogConfig.messageResId = R.string.delivery_photo_required_alert_message
        // The positive action is built with 0 and the neutral one with 1, and each gets this
        // builder, which carries orderId and the owning handler.
        dialogConfig.positiveButton = AlertButton(
            R.string.delivery_photo_required_alert_positive,
            OrderCompleteTracker(0, this)
        )

        dialogConfig.neutralButton = AlertButton(
            R.string.delivery_photo_required_alert_neutral,
            OrderCompleteTracker(1, this)
        )

        dialogConfig.negativeButton = AlertButton(R.string.delivery_photo_required_alert_negative)
    }
}
