/*
 * Click listener that forwards the order and address type captured at construction to the holder's
 * onAddressNaviListener. Any later change to the holder's data is not reflected.
 */
package app.order.detail;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.AddressType;
import net.fenvinex.lastmile.riderplus.domain.model.Order;

public final class OrderAddressClickListener implements View.OnClickListener {
  public final OrderDetailViewHolder callbacks;

  public final Order order;

  public final AddressType addressType;

  public OrderAddressClickListener(OrderDetailViewHolder callbacks, Order order,
      AddressType addressType) {
    this.callbacks = callbacks;
    this.order = order;
    this.addressType = addressType;
  }

  @Override
  public final void onClick(View view) {
    callbacks.onAddressNaviListener.invoke(order, addressType);
  }
}
