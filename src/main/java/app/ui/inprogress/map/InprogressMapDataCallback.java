/*
 * Receives an emitted Optional and pushes its operation info, or null when it is empty, into the
 * fragment's view model as an OperationInfoUpdate state action.
 */
package app.ui.inprogress.map;

import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment;

public final class InprogressMapDataCallback<T> implements io.reactivex.functions.Consumer {
    public final InprogressOrderMapFragment fragment;
    
    public InprogressMapDataCallback(InprogressOrderMapFragment fragment) {
        this.fragment = fragment;
    }
    
    
    @Override
    public void accept(Object t) {
        // The cast assumes every emission is an Optional. Any other type throws ClassCastException
        // inside the consumer.
        java.util.Optional result = (java.util.Optional) t;
        net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel viewModel = InprogressOrderMapFragment.viewModelOf(fragment);
        // An empty Optional becomes null, so the update can carry null operation info.
        OperationInfo info = (OperationInfo) result.orElse(null);
        viewModel.setStateAction(new OperationInfoUpdate(info));
    }
}
