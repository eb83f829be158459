/*
 * Click handler pairing one CanceledCardPaymentHistory with its view holder.
 */
package app.payment.history;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory;

public final class CanceledCardPaymentClickListener implements View.OnClickListener {

    public final CanceledCardPaymentViewHolder fragment;

    public final CanceledCardPaymentHistory canceledPayment;

    public CanceledCardPaymentClickListener(CanceledCardPaymentViewHolder fragment, CanceledCardPaymentHistory canceledPayment) {
        this.fragment = fragment;
        this.canceledPayment = canceledPayment;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the holder at click time, so if the callback is replaced after
        // construction, the new one is notified.
        this.fragment.callback.onCanceledCardPaymentClick(this.canceledPayment);
    }
}
