package app.splash.update;

import app.auth.session.SessionRestorer;

import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel;

/**
 * The constructor only stores the two providers and calls get() on neither of them.
 */
public final class SplashViewModelFactory implements SplashViewModel.Factory {
    public final t1.a.a<SessionRestorer> sessionRestorerProvider;
    public final t1.a.a<q1.e.a.e.a.a.b> updateManagerProvider;

    public SplashViewModelFactory(t1.a.a<SessionRestorer> sessionRestorerProvider, t1.a.a<q1.e.a.e.a.a.b> updateManagerProvider) {
        this.sessionRestorerProvider = sessionRestorerProvider;
        this.updateManagerProvider = updateManagerProvider;
    }
}
