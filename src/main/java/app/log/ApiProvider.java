package app.log;

/**
 * The module is only null-checked, and a null module throws NullPointerException after the
 * retrofit provider has already been called.
 */
public final class ApiProvider implements r1.b.c {
    public final LogCollectorModule module;
    public final t1.a.a<x1.f0> retrofitProvider;

    @Override
    public Object get() {
        LogCollectorModule module = this.module;
        x1.f0 retrofit = this.retrofitProvider.get();
        if (module == null) {
            throw null;
        }
        CollectApi api = retrofit.b(CollectApi.class);
        // The message text is the one used for a non-@Nullable @Provides result.
        q1.e.a.d.h0.h.k0(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public ApiProvider(LogCollectorModule module, t1.a.a<x1.f0> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
}
