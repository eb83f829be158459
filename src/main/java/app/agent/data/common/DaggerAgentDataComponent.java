package app.agent.data.common;

import android.content.Context;

import app.base.AppComponent;
import app.network.client.ClientModule;
import app.network.client.RxCallAdapterFactory;

import q1.i.a.g0;

import u1.z;

import x1.f0;

public final class DaggerAgentDataComponent implements AgentDataComponent {
    public t1.a.a<Context> contextProvider;
    public t1.a.a<String> baseUrlProvider;
    public t1.a.a<z> clientProvider;
    public t1.a.a<z> timeoutClientProvider;
    public t1.a.a<ServerEnvironment> environmentProvider;
    public t1.a.a<g0> converterFactoryProvider;
    public t1.a.a<RxCallAdapterFactory> errorHandlerProvider;
    public t1.a.a<f0> retrofitProvider;


    @Override
    public f0 getRetrofit() {
        return this.retrofitProvider.get();
    }

    /**
     * Each provider is assigned before any provider that takes it as an argument. Reordering these
     * lines would pass a null field into a factory.
     */
    private DaggerAgentDataComponent(CommonDataModule retrofitModule, AppComponent contextModule, ClientModule clientModule, ServerEnvironment serverEnvironment) {
        this.contextProvider = new ContextProvider(contextModule);
        // Despite the field name, this string reaches TimeoutClientProvider, which sends it as the
        // x-api-key header value.
        this.baseUrlProvider = r1.b.b.a(new ApiKeyFactory(retrofitModule, this.contextProvider));
        this.clientProvider = new ClientProvider(clientModule);
        // This client is the one from ClientModule, extended with 30 s timeouts and
        // ApiKeyInterceptor. It is the client handed to CommonRetrofitFactory.
        this.timeoutClientProvider = r1.b.b.a(new TimeoutClientProvider(retrofitModule, this.clientProvider, this.baseUrlProvider));
        this.environmentProvider = r1.b.d.a(serverEnvironment);
        this.converterFactoryProvider = r1.b.b.a(new MoshiFactory(retrofitModule));
        this.errorHandlerProvider = r1.b.b.a(new NetworkErrorHandlerProvider(retrofitModule, this.contextProvider));
        this.retrofitProvider = r1.b.b.a(new CommonRetrofitFactory(retrofitModule, this.environmentProvider, this.timeoutClientProvider, this.converterFactoryProvider, this.errorHandlerProvider));
        r1.b.b.a(new CommonDataInfraServiceFactory(retrofitModule, this.retrofitProvider));
    }

    public static AgentDataComponentBuilder builder() {
        return new DaggerAgentDataComponent.Builder();
    }

    /**
     * Adapts ClientModule.getClient() to a provider and rejects a null client.
     */
    public static class ClientProvider implements t1.a.a {
        public final ClientModule clientModule;

        @Override
        public Object get() {
            z client = this.clientModule.getClient();
            q1.e.a.d.h0.h.k0(client, "Cannot return null from a non-@Nullable component method");
            return client;
        }

        public ClientProvider(ClientModule clientModule) {
            this.clientModule = clientModule;
        }
    }

    /**
     * Adapts AppComponent.getContext() to a provider and rejects a null context.
     */
    public static class ContextProvider implements t1.a.a {
        public final AppComponent contextModule;

        @Override
        public Object get() {
            Context context = this.contextModule.getContext();
            q1.e.a.d.h0.h.k0(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }

        public ContextProvider(AppComponent contextModule) {
            this.contextModule = contextModule;
        }
    }

    public static final class Builder implements AgentDataComponentBuilder {
        public AppComponent contextModule;
        public ClientModule clientModule;
        public ServerEnvironment serverEnvironment;

        public Builder() {
        }
    }
}
