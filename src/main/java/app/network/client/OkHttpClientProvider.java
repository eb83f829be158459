/*
 * Builds the base OkHttpClient from two boolean flags. loggingEnabled picks how much of each call
 * the OkHttpLogger log shows, and stethoEnabled decides whether a Stetho network interceptor is
 * attached. A new client is made on each get().
 */
package app.network.client;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements dagger.internal.Factory<OkHttpClient> {
    public final NetworkConfig okHttpModule;
    public final Provider<Boolean> stethoEnabled;
    public final Provider<Boolean> loggingEnabled;

    @Override
    public OkHttpClient get() {
        NetworkConfig module = this.okHttpModule;
        // Both flags are read and unboxed before the module check, so a null Boolean from either
        // provider fails here with a NullPointerException.
        boolean stetho = this.stethoEnabled.get().booleanValue();
        boolean logging = this.loggingEnabled.get().booleanValue();
        if (module == null) {
            throw null;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        // BODY logs the headers and bodies of requests and responses; BASIC logs only the request
        // line and the response code, time and size.
        loggingInterceptor.setLevel(logging ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        if (stetho) {
            StethoInterceptor interceptor = new StethoInterceptor();
            // As a network interceptor it sees each request as sent on the wire, including
            // redirects and retries. The logging interceptor, by contrast, runs once per call.
            builder.addNetworkInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    public OkHttpClientProvider(NetworkConfig okHttpModule, Provider<Boolean> stetho, Provider<Boolean> logging) {
        this.okHttpModule = okHttpModule;
        this.stethoEnabled = stetho;
        this.loggingEnabled = logging;
    }
}
