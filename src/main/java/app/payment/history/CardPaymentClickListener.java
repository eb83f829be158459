/*
 * Click handler that reports its CardPaymentHistory entry through the owning view holder's
 * callback.
 */
package app.payment.history;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory;

public final class CardPaymentClickListener implements View.OnClickListener {

    public final CardPaymentHistoryViewHolder listener;

    public final CardPaymentHistory cardPayment;

    public CardPaymentClickListener(CardPaymentHistoryViewHolder listener, CardPaymentHistory customerPayment) {
        this.listener = listener;
        this.cardPayment = customerPayment;
    }

    @Override
    public final void onClick(View view) {
        // callback is looked up on each click, not captured at construction.
        this.listener.callback.onCardPaymentClick(this.cardPayment);
    }
}
