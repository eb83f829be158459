/*
 * On each get call this asks the provider for a coroutine scope and wraps it in a fresh
 * EventChannel. The module must have been passed in non-null.
 */
package app.kis.di;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class ScopeFactory07 implements dagger.internal.Factory {
    public final PaymentModule module;
    public final Provider<CoroutineScope> scopeProvider;

    @Override
    public Object get() {
        PaymentModule module = this.module;
        CoroutineScope scope = scopeProvider.get();
        if (module == null) {
            // Throwing null raises a NullPointerException. The order means the scope is fetched
            // before the module is checked.
            throw null;
        }
        return dagger.internal.Preconditions.checkNotNull(new app.channel.EventChannel(scope), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ScopeFactory07(PaymentModule module, Provider<CoroutineScope> scopeProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
    }
}
