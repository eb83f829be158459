/*
 * Turns any click on its view into an order card click on the controller's callback, which is
 * looked up at click time.
 */
package app.inprogress.map.lambdas;

import android.view.View;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController;

public final class CollapsedSheetClickListener implements View.OnClickListener {
    public final CollapsedViewController controller;
    
    public CollapsedSheetClickListener(CollapsedViewController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void onClick(View v) {
        controller.getCallback().onOrderCardClick();
    }
}
