/*
 * Supplies the error handler passed to the Retrofit factory. get() reads a Context from the
 * provider, then constructs a NetworkErrorHandler around it.
 */
package app.agent.data.common;

import android.content.Context;

/**
 * Creates a new NetworkErrorHandler on each get(). DaggerAgentDataComponent wraps this factory
 * with dagger.internal.DoubleCheck.provider.
 */
public final class NetworkErrorHandlerProvider implements dagger.internal.Factory {
    public final CommonDataModule agentModule;
    public final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        CommonDataModule module = this.agentModule;
        // The context is fetched before the module check, so one getContext call happens even when
        // the module is null.
        Context context = this.contextProvider.get();
        // A null module makes get() throw a NullPointerException, since throw null throws one.
        if (module == null) {
            throw null;
        }
        NetworkErrorHandler errorHandler = new NetworkErrorHandler(context);
        dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable @Provides method");
        return errorHandler;
    }

    public NetworkErrorHandlerProvider(CommonDataModule agentModule, javax.inject.Provider<Context> contextProvider) {
        this.agentModule = agentModule;
        this.contextProvider = contextProvider;
    }
}
