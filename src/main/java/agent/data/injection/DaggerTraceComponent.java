package agent.data.injection;

import app.agent.data.common.AgentDataComponent;

import q1.e.a.d.h0.h;

import x1.f0;

public final class DaggerTraceComponent implements TraceComponent {
    public t1.a.a<TraceApi> traceApiProvider;
    public t1.a.a<f0> retrofitProvider;


    @Override
    public TraceApi getTraceApi() {
        return traceApiProvider.get();
    }

    private DaggerTraceComponent(TraceDependencies dependencies, AgentDataComponent agentModule) {
        retrofitProvider = new RetrofitProvider(agentModule);
        // Only traceApiProvider is wrapped with r1.b.b.a. retrofitProvider asks agentModule again
        // on each get().
        traceApiProvider = r1.b.b.a(new AgentDataInfraServiceFactory(dependencies, retrofitProvider));

    }

    public static DaggerTraceComponent.Builder builder() {
        return new DaggerTraceComponent.Builder();
    }

    public static class RetrofitProvider implements t1.a.a {
        public final AgentDataComponent agentModule;

        @Override
        public Object get() {
            f0 retrofit = this.agentModule.getRetrofit();
            h.k0(retrofit, "Cannot return null from a non-@Nullable component method");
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
    }
}
