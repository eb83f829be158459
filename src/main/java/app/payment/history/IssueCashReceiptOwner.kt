package app.payment.history

import android.widget.CompoundButton
import android.widget.EditText
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment

/**
 * What the cash-receipt dialog's confirm action reads: the number input and the two receipt-type
 * buttons of the dialog, and the cash payment the receipt is issued for.
 */
class IssueCashReceiptOwner(
    val fragment: PaymentHistoryFragment,
    val numberInput: EditText,
    val personalButton: CompoundButton,
    val businessButton: CompoundButton,
    val history: CashPaymentHistory
)
