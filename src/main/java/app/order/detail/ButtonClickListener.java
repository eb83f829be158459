/*
 * Click listener that calls the holder's onPaymentListener with no arguments, ignoring which view
 * was clicked.
 */
package app.order.detail;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
  public final OrderDetailViewHolder callbacks;

  public ButtonClickListener(OrderDetailViewHolder callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final void onClick(View view) {
    callbacks.onPaymentListener.invoke();
  }
}
