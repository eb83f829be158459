package app.ui.inprogress.map;

import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment;

public final class InprogressMapDataCallback<T> implements s1.b.v.e_2 {
    public final InprogressOrderMapFragment fragment;
    
    public InprogressMapDataCallback(InprogressOrderMapFragment fragment) {
        this.fragment = fragment;
    }
    
    
    @Override
    public void b(Object t) {
        // Unchecked casts: a result of another type, or a non-OperationInfo value, throws
        // ClassCastException.
        q1.e.b.a.b result = (q1.e.b.a.b) t;
        q1.a.a.b viewModel = InprogressOrderMapFragment.viewModelOf(fragment);
        OperationInfo info = (OperationInfo) result.a();
        // Each result is forwarded as a view-model update.
        viewModel.i(new OperationInfoUpdate(info));
    }
}
