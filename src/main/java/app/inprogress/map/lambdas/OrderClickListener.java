/*
 * Reports a click to the holder's onOrderClicked function. It passes the order captured at
 * construction, not anything read from the clicked view.
 */
package app.inprogress.map.lambdas;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.Order;

public final class OrderClickListener implements View.OnClickListener {
    public final OrderViewHolder owner;
    public final Order order;
    
    public OrderClickListener(OrderViewHolder owner, Order order) {
        this.owner = owner;
        this.order = order;
    }
    
    @Override
    public final void onClick(View v) {
        owner.onOrderClicked.invoke(order);
    }
}
