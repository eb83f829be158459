/*
 * Builds the trace API graph. Builder.build fills in a default TraceDependencies and requires an
 * AgentDataComponent. The constructor then chains a RetrofitProvider, which reads that component's
 * Retrofit, into an AgentDataInfraServiceFactory. getTraceApi reads the cached provider, so every
 * call after the first returns the same TraceApi. component(...) must be called before build(), or
 * checkBuilderRequirement throws.
 */
package agent.data.injection;

import app.agent.data.common.AgentDataComponent;


import retrofit2.Retrofit;

public final class DaggerTraceComponent implements TraceComponent {
    public javax.inject.Provider<TraceApi> traceApiProvider;
    public javax.inject.Provider<Retrofit> retrofitProvider;


    @Override
    public TraceApi getTraceApi() {
        return traceApiProvider.get();
    }

    private DaggerTraceComponent(TraceDependencies dependencies, AgentDataComponent agentModule) {
        retrofitProvider = new RetrofitProvider(agentModule);
        // Only traceApiProvider is wrapped with dagger.internal.DoubleCheck.provider. retrofitProvider asks agentModule again
        // on each get().
        traceApiProvider = dagger.internal.DoubleCheck.provider(new AgentDataInfraServiceFactory(dependencies, retrofitProvider));

    }

    public static DaggerTraceComponent.Builder builder() {
        return new DaggerTraceComponent.Builder();
    }

    /**
     * Adapts the upstream component to a provider. Each get() forwards to getRetrofit and throws a
     * NullPointerException with the given message if that returns null.
     */
    public static class RetrofitProvider implements javax.inject.Provider {
        public final AgentDataComponent agentModule;

        @Override
        public Object get() {
            Retrofit retrofit = this.agentModule.getRetrofit();
            dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }

        public RetrofitProvider(AgentDataComponent agentModule) {
            this.agentModule = agentModule;
        }
    }

    public static final class Builder {
        public TraceDependencies dependencies;
        public AgentDataComponent agentModule;

        private Builder() {
        }

        public Builder component(AgentDataComponent agentModule) {
            this.agentModule = dagger.internal.Preconditions.checkNotNull(agentModule);
            return this;
        }

        public TraceComponent build() {
            // No builder method sets dependencies, so unless the public field was assigned
            // directly, a fresh empty TraceDependencies is used.
            if (dependencies == null) {
                dependencies = new TraceDependencies();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(agentModule, AgentDataComponent.class);
            return new DaggerTraceComponent(dependencies, agentModule);
        }
    }
}
