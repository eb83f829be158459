package app.payment.history

import net.fenvinex.lastmile.riderplus.R

class PhoneCallLambda(
    private val owner: CancelCashDialogLambda
) : (() -> Unit) by({
    /**
     * The number comes from the mcc_phone_number string resource, resolved through the owner's
     * fragment.
     */
    q1.e.a.d.h0.h.I0(owner.fragment, owner.fragment.w0(R.string.mcc_phone_number))
})
