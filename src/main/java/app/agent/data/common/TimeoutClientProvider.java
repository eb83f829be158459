/*
 * Derives the client for agent data calls from the shared base client. get() copies the base
 * configuration via newBuilder, sets 30-second connect, write and read timeouts, and appends an
 * ApiKeyInterceptor carrying the string from baseUrlProvider. DaggerAgentDataComponent caches the
 * result, so this runs once per component.
 */
package app.agent.data.common;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
public final class TimeoutClientProvider implements dagger.internal.Factory {
    public final CommonDataModule agentModule;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final javax.inject.Provider<String> baseUrlProvider;

    @Override
    public Object get() {
        CommonDataModule module = this.agentModule;
        OkHttpClient client = this.clientProvider.get();
        String apiKey = this.baseUrlProvider.get();
        if (module == null) {
            throw null;
        }
        // newBuilder keeps the base client's interceptors and shares its connection pool and
        // dispatcher; the base client itself is left unchanged.
        OkHttpClient.Builder builder = client.newBuilder();
        // 30000 ms is 30 seconds; these values replace whatever timeouts the base client had.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        Interceptor.Companion companion = Interceptor.Companion;
        ApiKeyInterceptor interceptor = new ApiKeyInterceptor(apiKey);
        // This is added after any application interceptors the base client already has. Those run
        // first and see the request before the key header is set.
        builder.addInterceptor(interceptor);
        OkHttpClient timeoutClient = builder.build();
        dagger.internal.Preconditions.checkNotNull(timeoutClient, "Cannot return null from a non-@Nullable @Provides method");
        return timeoutClient;
    }

    public TimeoutClientProvider(CommonDataModule agentModule, javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<String> baseUrlProvider) {
        this.agentModule = agentModule;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }
}
