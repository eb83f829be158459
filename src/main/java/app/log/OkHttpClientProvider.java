/*
 * Derives the collector's HTTP client from the shared client the application passes in, setting
 * connect, write and read timeouts. newBuilder reuses the original's connection pool, dispatcher
 * and interceptors. The shared client itself keeps its own settings.
 */
package app.log;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientProvider implements dagger.internal.Factory {
    public final LogCollectorModule module;
    public final javax.inject.Provider<okhttp3.OkHttpClient> clientProvider;

    @Override
    public Object get() {
        LogCollectorModule module = this.module;
        okhttp3.OkHttpClient client = this.clientProvider.get();
        if (module == null) {
            throw null;
        }
        // Copy of the shared client with 30 second timeouts.
        okhttp3.OkHttpClient.Builder builder = client.newBuilder();
        // 30000 ms is 30 seconds; these values replace whatever timeouts the shared client
        // carried.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        okhttp3.OkHttpClient timeoutClient = builder.build();
        dagger.internal.Preconditions.checkNotNull(timeoutClient, "Cannot return null from a non-@Nullable @Provides method");
        return timeoutClient;
    }

    public OkHttpClientProvider(LogCollectorModule module, javax.inject.Provider<okhttp3.OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }
}
