/*
 * Callback for an order result with a flag, a retry request or a cancel.
 */
package app.kis.payment;

import net.fenvinex.lastmile.riderplus.domain.model.Order;

public interface KisOrderCallback {
    void onOrderResult(Order order, boolean b);

    void onOrderRetry();

    void onOrderCancel();
}
