package app.log;

import java.util.concurrent.TimeUnit;

/**
 * Builds a client with 30 second timeouts from the provided one on every get call.
 */
public final class OkHttpClientProvider implements r1.b.c {
    public final LogCollectorModule module;
    public final t1.a.a<u1.z> clientProvider;

    @Override
    public Object get() {
        LogCollectorModule module = this.module;
        u1.z client = this.clientProvider.get();
        // The module is only null-checked, after the client provider has already been called.
        if (module == null) {
            throw null;
        }
        // Copy of the shared client with 30 second timeouts.
        u1.z.a builder = client.c();
        // All three settings share 30000 ms; change them together to keep the 30 second figure.
        builder.a(30000L, TimeUnit.MILLISECONDS);
        builder.c(30000L, TimeUnit.MILLISECONDS);
        builder.b(30000L, TimeUnit.MILLISECONDS);
        u1.z timeoutClient = new u1.z(builder);
        q1.e.a.d.h0.h.k0(timeoutClient, "Cannot return null from a non-@Nullable @Provides method");
        return timeoutClient;
    }

    public OkHttpClientProvider(LogCollectorModule module, t1.a.a<u1.z> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }
}
