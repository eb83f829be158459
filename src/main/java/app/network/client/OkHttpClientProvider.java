package app.network.client;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import t1.a.a;

import u1.z;

/**
 * Builds a new client on every get() call. Nothing in this class caches it.
 */
public final class OkHttpClientProvider implements r1.b.c {
    public final NetworkConfig okHttpModule;
    public final a<Boolean> stethoEnabled;
    public final a<Boolean> loggingEnabled;

    @Override
    public Object get() {
        NetworkConfig module = this.okHttpModule;
        boolean stetho = this.stethoEnabled.get().booleanValue();
        boolean logging = this.loggingEnabled.get().booleanValue();
        // The module is only null-checked here and is otherwise unused in building the client.
        if (module == null) {
            throw null;
        }
        z.a builder = new z.a();
        u1.l0.a loggingInterceptor = new u1.l0.a(new OkHttpLogger());
        // BODY is used when logging is enabled, BASIC otherwise. The logging interceptor is added
        // in both cases, so it is never absent.
        loggingInterceptor.c = logging ? u1.l0.a.a_2.BODY : u1.l0.a.a_2.BASIC;
        builder.c_3.add(loggingInterceptor);
        if (stetho) {
            StethoInterceptor interceptor = new StethoInterceptor();
            // Stetho goes into d_4, a different list from the logging interceptor in c_3.
            builder.d_4.add(interceptor);
        }
        z client = new z(builder);
        q1.e.a.d.h0.h.k0(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    public OkHttpClientProvider(NetworkConfig okHttpModule, a<Boolean> stetho, a<Boolean> logging) {
        this.okHttpModule = okHttpModule;
        this.stethoEnabled = stetho;
        this.loggingEnabled = logging;
    }
}
