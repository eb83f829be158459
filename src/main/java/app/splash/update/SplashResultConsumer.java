package app.splash.update;

import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel;

public final class SplashResultConsumer<ResultT> implements q1.e.a.e.a.h.b {
    public final UpdateCheckLambda updateCheck;

    public SplashResultConsumer(UpdateCheckLambda updateCheckLambda) {
        this.updateCheck = updateCheckLambda;
    }

    @Override // q1.e.a.e.a.h.b
    public void b(Object obj) {
        // The result is cast unchecked, so any object that is not q1.e.a.e.a.a.a throws
        // ClassCastException here.
        q1.e.a.e.a.a.a updateInfo = (q1.e.a.e.a.a.a) obj;
        SplashViewModel.setStateAction(this.updateCheck.viewModel, new SetUpdateInfoFunction(updateInfo));
    }
}
