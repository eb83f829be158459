/*
 * A plain OnClickListener, so it fires on ordinary clicks, passing the order and address type
 * captured at construction to the holder's onAddressSelectListener.
 */
package app.order.detail;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.AddressType;
import net.fenvinex.lastmile.riderplus.domain.model.Order;

public final class OrderAddressLongClickListener implements View.OnClickListener {
  public final OrderDetailViewHolder callbacks;

  public final Order order;

  public final AddressType addressType;

  public OrderAddressLongClickListener(OrderDetailViewHolder callbacks, Order order,
      AddressType addressType) {
    this.callbacks = callbacks;
    this.order = order;
    this.addressType = addressType;
  }

  @Override
  public final void onClick(View view) {
    callbacks.onAddressSelectListener.invoke(order, addressType);
  }
}
