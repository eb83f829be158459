/*
 * Reports a click to the holder's onOrderClicked function. It passes the order captured at
 * construction rather than anything read from the clicked view.
 */
package app.ui.order.click;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.Order;

public final class OrderActionClickListener implements View.OnClickListener {
    public final ContentViewHolder owner;
    public final Order order;
    
    public OrderActionClickListener(ContentViewHolder owner, Order order) {
        this.owner = owner;
        this.order = order;
    }
    
    @Override
    public final void onClick(View view) {
        owner.onOrderClicked.invoke(order);
    }
    
}
