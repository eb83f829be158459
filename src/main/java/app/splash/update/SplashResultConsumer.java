package app.splash.update;

import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel;

public final class SplashResultConsumer<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener {
    public final UpdateCheckLambda updateCheck;

    public SplashResultConsumer(UpdateCheckLambda updateCheckLambda) {
        this.updateCheck = updateCheckLambda;
    }

    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        // The result is cast unchecked, so any object that is not AppUpdateInfo throws
        // ClassCastException here.
        com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;
        this.updateCheck.viewModel.setStateAction(new SetUpdateInfoFunction(updateInfo));
    }
}
