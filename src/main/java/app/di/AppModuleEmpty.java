package app.di;

/**
 * Holds no state; instances serve as the module argument for factories.
 */
public final class AppModuleEmpty {
    public com.google.android.play.core.appupdate.AppUpdateManager provideAppUpdateManager(net.fenvinex.lastmile.riderplus.AgentApplication application) {
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(application);
    }
}
