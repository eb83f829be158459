package app.agent.data.common;

import java.util.concurrent.TimeUnit;

import u1.w;
import u1.z;

public final class TimeoutClientProvider implements r1.b.c {
    public final CommonDataModule agentModule;
    public final t1.a.a<z> clientProvider;
    public final t1.a.a<String> baseUrlProvider;

    @Override
    public Object get() {
        CommonDataModule module = this.agentModule;
        z client = this.clientProvider.get();
        // Despite the provider's name, this string becomes the x-api-key value in
        // ApiKeyInterceptor.
        String apiKey = this.baseUrlProvider.get();
        if (module == null) {
            throw null;
        }
        // Starts from the shared client's builder, and a new client is built from it with the
        // settings below.
        z.a builder = client.c();
        // All three timeouts are 30000 ms (30 s).
        builder.a(30000L, TimeUnit.MILLISECONDS);
        builder.c(30000L, TimeUnit.MILLISECONDS);
        builder.b(30000L, TimeUnit.MILLISECONDS);
        w.b companion = w.a_5;
        ApiKeyInterceptor interceptor = new ApiKeyInterceptor(apiKey);
        builder.c_3.add(interceptor);
        z timeoutClient = new z(builder);
        q1.e.a.d.h0.h.k0(timeoutClient, "Cannot return null from a non-@Nullable @Provides method");
        return timeoutClient;
    }

    public TimeoutClientProvider(CommonDataModule agentModule, t1.a.a<z> clientProvider, t1.a.a<String> baseUrlProvider) {
        this.agentModule = agentModule;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }
}
