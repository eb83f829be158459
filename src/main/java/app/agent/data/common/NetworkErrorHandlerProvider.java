package app.agent.data.common;

import android.content.Context;

/**
 * Creates a new NetworkErrorHandler on each get(). DaggerAgentDataComponent wraps this factory
 * with r1.b.b.a.
 */
public final class NetworkErrorHandlerProvider implements r1.b.c {
    public final CommonDataModule agentModule;
    public final t1.a.a<Context> contextProvider;

    @Override
    public Object get() {
        CommonDataModule module = this.agentModule;
        Context context = this.contextProvider.get();
        // The module is only null-checked. The handler depends on the context alone.
        if (module == null) {
            throw null;
        }
        NetworkErrorHandler errorHandler = new NetworkErrorHandler(context);
        q1.e.a.d.h0.h.k0(errorHandler, "Cannot return null from a non-@Nullable @Provides method");
        return errorHandler;
    }

    public NetworkErrorHandlerProvider(CommonDataModule agentModule, t1.a.a<Context> contextProvider) {
        this.agentModule = agentModule;
        this.contextProvider = contextProvider;
    }
}
