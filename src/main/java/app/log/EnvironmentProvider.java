package app.log;

import android.app.Application;

import net.fenvinex.android.logcollector.internal.Environment;

/**
 * Each get builds a new Environment from the current provider values.
 */
public final class EnvironmentProvider implements r1.b.c {
    public final t1.a.a<Application> applicationProvider;
    public final t1.a.a<String> apiKeyProvider;
    public final t1.a.a<String> appVersionProvider;

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        String apiKey = this.apiKeyProvider.get();
        String appVersion = this.appVersionProvider.get();
        // apiKey and appVersion are both Strings, so their order here is not checked by the
        // compiler.
        return new Environment(application, apiKey, appVersion);
    }

    public EnvironmentProvider(t1.a.a<Application> applicationProvider, t1.a.a<String> apiKeyProvider, t1.a.a<String> appVersionProvider) {
        this.applicationProvider = applicationProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.appVersionProvider = appVersionProvider;
    }
}
