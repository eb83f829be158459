/*
 * RxJava consumer that takes each emitted DordaVelController.State and rebinds the controller's
 * presenter with its orders, main address type and hidden value, always as Unselected.
 */
package app.location.trace;

import app.dordavel.SelectableState;

import net.fenvinex.lastmile.riderplus.presentation.service.persistent.DordaVelController;

public final class DordaVelConsumer<T> implements io.reactivex.functions.Consumer {
    public final DordaVelController controller;

    public DordaVelConsumer(DordaVelController dordaVelController) {
        this.controller = dordaVelController;
    }

    @Override
    public final void accept(Object obj) {
        // An emitted object of any other type fails this cast with ClassCastException.
        DordaVelController.State orderState = (DordaVelController.State) obj;
        this.controller.presenter.bindOrders(orderState.getOrders(), orderState.getMainAddressType(), orderState.getHidden(), SelectableState.Unselected.INSTANCE);
    }
}
