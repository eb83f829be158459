/*
 * Creates an Environment from the application and two strings, which CollectorHolder.init supplies
 * as the service name and the platform. Because init wraps this factory in DoubleCheck, one
 * Environment is built per process.
 */
package app.log;

import android.app.Application;

import net.fenvinex.android.logcollector.internal.Environment;

public final class EnvironmentProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<String> apiKeyProvider;
    public final javax.inject.Provider<String> appVersionProvider;

    @Override
    public Object get() {
        Application application = this.applicationProvider.get();
        String apiKey = this.apiKeyProvider.get();
        String appVersion = this.appVersionProvider.get();
        // Each get call builds a fresh Environment; sharing comes only from the DoubleCheck
        // wrapper.
        return new Environment(application, apiKey, appVersion);
    }

    public EnvironmentProvider(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> appVersionProvider) {
        this.applicationProvider = applicationProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.appVersionProvider = appVersionProvider;
    }
}
