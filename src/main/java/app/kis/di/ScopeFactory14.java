package app.kis.di;

import k1.a.c0;

import t1.a.a;

public final class ScopeFactory14 implements r1.b.c {
    public final PaymentModule module;
    public final a<c0> scopeProvider;

    @Override
    public Object get() {
        PaymentModule module = this.module;
        // The provider is queried before the module check, so it still runs when module is null
        // and then fails.
        c0 scope = scopeProvider.get();
        if (module == null) {
            // throw null raises NullPointerException, so a null module ends get() here.
            throw null;
        }
        return q1.b.a.a.a.N(scope, "scope", scope, "Cannot return null from a non-@Nullable @Provides method");
    }

    public ScopeFactory14(PaymentModule module, a<c0> scopeProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
    }
}
