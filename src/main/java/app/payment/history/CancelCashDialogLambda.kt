/*
 * Configures the cancel-cash-payment dialog: sets its title and message resources, a negative
 * phone-call button and a neutral button given only a label.
 */
package app.payment.history

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment

class CancelCashDialogLambda(
    val fragment: PaymentHistoryFragment
) : (DialogConfig) -> Unit {

    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.payment_history_cancel_cash_dialog_title
        config.messageResId = R.string.payment_history_cancel_cash_dialog_message
        config.negativeButton =
            AlertButton(R.string.phone_call, PhoneCallLambda(this))
        config.neutralButton = AlertButton(R.string.cancel)
    }
}
