/*
 * Builds a CollectorComponent by taking one value from each of six providers in field order and
 * passing them to its constructor. It does no caching of its own: every get call constructs a new
 * component. CollectorHolder.init calls get once and stores the result in the static collector
 * field.
 */
package app.log;

import android.content.Context;

import net.fenvinex.android.logcollector.internal.Environment;

public final class CollectorHolderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * CollectorHolder.init feeds this provider the service name and appVersionProvider the
     * platform; only constructor argument order decides which string lands where, so swapping them
     * compiles yet exchanges the two values.
     */
    public final javax.inject.Provider<String> apiKeyProvider;
    public final javax.inject.Provider<String> appVersionProvider;
    public final javax.inject.Provider<Environment> environmentProvider;
    public final javax.inject.Provider<com.squareup.moshi.Moshi> dispatcherProvider;
    public final javax.inject.Provider<LogUploader> uploaderProvider;

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        String apiKey = this.apiKeyProvider.get();
        String appVersion = this.appVersionProvider.get();
        Environment environment = this.environmentProvider.get();
        com.squareup.moshi.Moshi dispatcher = this.dispatcherProvider.get();
        LogUploader uploader = this.uploaderProvider.get();
        return new CollectorComponent(context, apiKey, appVersion, environment, dispatcher, uploader);
    }

    public CollectorHolderProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> apiKeyProvider, javax.inject.Provider<String> appVersionProvider, javax.inject.Provider<Environment> environmentProvider, javax.inject.Provider<com.squareup.moshi.Moshi> dispatcherProvider, javax.inject.Provider<LogUploader> uploaderProvider) {
        this.contextProvider = contextProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.appVersionProvider = appVersionProvider;
        this.environmentProvider = environmentProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.uploaderProvider = uploaderProvider;
    }
}
