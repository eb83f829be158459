/*
 * Forwards a click as a find-route request for the captured order and address type to the owner's
 * controller callback. When the order is null, nothing happens.
 */
package app.inprogress.map.lambdas;

import android.view.View;

import net.fenvinex.lastmile.riderplus.domain.model.AddressType;
import net.fenvinex.lastmile.riderplus.domain.model.Order;

public final class OrderAddressClickListener implements View.OnClickListener {
    public final NavigateButtonBindLambda owner;
    public final Order order;
    public final AddressType addressType;
    
    public OrderAddressClickListener(NavigateButtonBindLambda owner, Order order, AddressType addressType) {
        this.owner = owner;
        this.order = order;
        this.addressType = addressType;
    }
    
    @Override
    public final void onClick(View view) {
        // A null order makes the click do nothing instead of sending an empty route request.
        if (order != null) {
            owner.getController().getCallback().onFindRouteClick(order, addressType);
        }
    }
}
