/*
 * Fills a DialogConfig that asks the user to confirm a cash payment. It sets a title, the caller's
 * custom view, a cancel button that does nothing, and a confirm button.
 */
package app.payment.selector

import android.view.View
import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class CashPaymentConfirmDialog(
    val fragment: PaymentFragment,
    val orderId: Long,
    private val view: View
) : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.payment_selector_dialog_cash_payment_confirm_dialog_title
        // Confirm uses the negative slot and receives this object, so the action can read fragment
        // and orderId.
        config.negativeButton = AlertButton(
            R.string.confirm,
            LoadBillingSelectorAction(this)
        )
        config.neutralButton = AlertButton(
            R.string.cancel,
            NoOpAction
        )
        config.customView = view
    }
}
