/*
 * Builds a SplashViewModel from the initial State given to create, plus a SessionRestorer and an
 * AppUpdateManager taken from their providers on each call. Every call therefore yields a new view
 * model. Unlike the Dagger factories here, create receives the State at run time instead of from a
 * provider.
 */
package app.splash.update;

import app.auth.session.SessionRestorer;

import net.fenvinex.lastmile.riderplus.presentation.fragment.splash.SplashViewModel;

public final class SplashViewModelFactory implements SplashViewModel.Factory {
    public final javax.inject.Provider<SessionRestorer> sessionRestorerProvider;
    public final javax.inject.Provider<com.google.android.play.core.appupdate.AppUpdateManager> updateManagerProvider;

    public SplashViewModelFactory(javax.inject.Provider<SessionRestorer> sessionRestorerProvider, javax.inject.Provider<com.google.android.play.core.appupdate.AppUpdateManager> updateManagerProvider) {
        this.sessionRestorerProvider = sessionRestorerProvider;
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public SplashViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.splash.State initialState) {
        return new SplashViewModel(initialState, sessionRestorerProvider.get(), updateManagerProvider.get());
    }
}
