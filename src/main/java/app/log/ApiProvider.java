/*
 * Supplies the CollectApi service by taking the Retrofit instance from its provider and letting
 * Retrofit generate the interface implementation; CollectorHolder.init wraps it in DoubleCheck, so
 * one API object serves the process.
 */
package app.log;

public final class ApiProvider implements dagger.internal.Factory {
    public final LogCollectorModule module;
    public final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    @Override
    public Object get() {
        LogCollectorModule module = this.module;
        retrofit2.Retrofit retrofit = this.retrofitProvider.get();
        // A null module throws NullPointerException, but only after the Retrofit instance has been
        // obtained.
        if (module == null) {
            throw null;
        }
        CollectApi api = retrofit.create(CollectApi.class);
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public ApiProvider(LogCollectorModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
}
