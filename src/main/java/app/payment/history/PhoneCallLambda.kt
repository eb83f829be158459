/*
 * Dials the mcc_phone_number string, using the owner dialog lambda's fragment.
 */
package app.payment.history

import util.ViewUtils
import net.fenvinex.lastmile.riderplus.R

class PhoneCallLambda(
    private val owner: CancelCashDialogLambda
) : (() -> Unit) by({
    ViewUtils.dialPhone(owner.fragment, owner.fragment.getString(R.string.mcc_phone_number))
})
