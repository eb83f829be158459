/*
 * Click handler that hands its IssuedCashPaymentHistory to the view holder's callback through
 * onIssuedCashPaymentClick.
 */
package app.payment.history;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory;

public final class IssuedCashPaymentClickListener implements View.OnClickListener {

    public final IssuedCashPaymentViewHolder fragment;

    public final IssuedCashPaymentHistory cashPayment;

    public IssuedCashPaymentClickListener(IssuedCashPaymentViewHolder fragment, IssuedCashPaymentHistory cashPayment) {
        this.fragment = fragment;
        this.cashPayment = cashPayment;
    }

    @Override
    public final void onClick(View view) {
        // The holder's callback field is read at click time and is never cached here.
        this.fragment.callback.onIssuedCashPaymentClick(this.cashPayment);
    }
}
