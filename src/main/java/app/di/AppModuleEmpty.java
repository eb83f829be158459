package app.di;

/**
 * Holds no state; instances serve as the module argument for factories.
 */
public final class AppModuleEmpty {
    public com.google.android.play.core.appupdate.AppUpdateManager provideAppUpdateManager(net.fenvinex.lastmile.riderplus.AgentApplication application) {
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(application);
    }

    /** The location progress creator, starting from the last stored progress; each new progress is stored and published. */
    public app.location.progress.LocationProgressCreator provideLocationListener(
            app.location.LocationProgressQuery lastLocationProgressUseCase, app.location.LocationProgressCommand updateLocationProgressUseCase) {
        app.location.progress.LocationProgressCreator creator = new app.location.progress.LocationProgressCreator(lastLocationProgressUseCase.invoke());
        creator.getListeners().add(new LocationProgressListener(updateLocationProgressUseCase));
        return creator;
    }
}
