/*
 * Click listener that passes the order captured at construction to the holder's
 * onOrderClickListener, ignoring the clicked view.
 */
package app.order.detail;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.Order;

public final class OrderClickListener implements View.OnClickListener {
  public final OrderDetailViewHolder callbacks;

  public final Order order;

  public OrderClickListener(OrderDetailViewHolder callbacks, Order order) {
    this.callbacks = callbacks;
    this.order = order;
  }

  @Override
  public final void onClick(View view) {
    callbacks.onOrderClickListener.invoke(order);
  }
}
