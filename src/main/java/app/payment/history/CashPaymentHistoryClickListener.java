/*
 * Forwards a click on a cash-payment row to the view holder's callback. The kind chosen at
 * construction picks which callback method runs, and the history bound with the row is passed
 * along.
 */
package app.payment.history;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory;

/**
 * One listener class for both buttons of a cash-payment row: kind 0 is the issue-receipt button,
 * kind 1 the cancel button. The history is bound when the row is bound.
 */
public final class CashPaymentHistoryClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * The holder's callback is read when the click happens, so whatever callback the holder has at
     * that moment is the one called.
     */
    public final CashPaymentHistoryViewHolder holder;

    public final CashPaymentHistory history;

    public CashPaymentHistoryClickListener(int kind, CashPaymentHistoryViewHolder holder, CashPaymentHistory history) {
        this.kind = kind;
        this.holder = holder;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 is tested; every other value, not just 1, goes to the payment callback.
        if (this.kind == 0) {
            this.holder.callback.onCashReceiptClick(this.history);
        } else {
            this.holder.callback.onCashPaymentClick(this.history);
        }
    }
}
