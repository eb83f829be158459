/*
 * Wires the Retrofit instance used by the agent data services. The constructor links providers in
 * dependency order: the context from AppComponent, a cached string from ApiKeyFactory, the base
 * OkHttpClient from ClientModule, and a cached client with 30-second timeouts and the key header.
 * After those come the fixed ServerEnvironment, a cached Moshi, a cached NetworkErrorHandler and
 * finally a cached Retrofit from CommonRetrofitFactory. getRetrofit reads that last provider, so
 * the chain is built on the first call and its cached parts are reused afterwards.
 */
package app.agent.data.common;

import android.content.Context;

import app.base.AppComponent;
import app.network.client.ClientModule;
import app.network.client.RxCallAdapterFactory;

import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
public final class DaggerAgentDataComponent implements AgentDataComponent {
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<String> baseUrlProvider;
    public javax.inject.Provider<OkHttpClient> clientProvider;
    public javax.inject.Provider<OkHttpClient> timeoutClientProvider;
    public javax.inject.Provider<ServerEnvironment> environmentProvider;
    public javax.inject.Provider<Moshi> converterFactoryProvider;
    public javax.inject.Provider<RxCallAdapterFactory> errorHandlerProvider;
    public javax.inject.Provider<Retrofit> retrofitProvider;


    @Override
    public Retrofit getRetrofit() {
        return this.retrofitProvider.get();
    }

    /**
     * Order matters because each provider must exist before the ones that take it. For example,
     * timeoutClientProvider takes clientProvider and baseUrlProvider, and retrofitProvider takes
     * four of the earlier providers.
     */
    private DaggerAgentDataComponent(CommonDataModule retrofitModule, AppComponent contextModule, ClientModule clientModule, ServerEnvironment serverEnvironment) {
        this.contextProvider = new ContextProvider(contextModule);
        // The string this yields is passed to TimeoutClientProvider, which puts it in the
        // x-api-key header of requests made with the timeout client.
        this.baseUrlProvider = dagger.internal.DoubleCheck.provider(new ApiKeyFactory(retrofitModule, this.contextProvider));
        // This provider is not cached, so each get() asks ClientModule again. Its only consumer is
        // the cached timeout client, so in practice it is called once per component.
        this.clientProvider = new ClientProvider(clientModule);
        this.timeoutClientProvider = dagger.internal.DoubleCheck.provider(new TimeoutClientProvider(retrofitModule, this.clientProvider, this.baseUrlProvider));
        // InstanceFactory returns the builder's value unchanged on every get().
        this.environmentProvider = dagger.internal.InstanceFactory.create(serverEnvironment);
        this.converterFactoryProvider = dagger.internal.DoubleCheck.provider(new MoshiFactory(retrofitModule));
        // ContextProvider is shared with ApiKeyFactory; each of the two factories calls
        // AppComponent.getContext when it first runs.
        this.errorHandlerProvider = dagger.internal.DoubleCheck.provider(new NetworkErrorHandlerProvider(retrofitModule, this.contextProvider));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(new CommonRetrofitFactory(retrofitModule, this.environmentProvider, this.timeoutClientProvider, this.converterFactoryProvider, this.errorHandlerProvider));
        dagger.internal.DoubleCheck.provider(new CommonDataInfraServiceFactory(retrofitModule, this.retrofitProvider));
    }

    public static AgentDataComponentBuilder builder() {
        return new DaggerAgentDataComponent.Builder();
    }

    /**
     * get() forwards to ClientModule.getClient and rejects a null result with a
     * NullPointerException.
     */
    public static class ClientProvider implements javax.inject.Provider {
        public final ClientModule clientModule;

        @Override
        public Object get() {
            OkHttpClient client = this.clientModule.getClient();
            dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
            return client;
        }

        public ClientProvider(ClientModule clientModule) {
            this.clientModule = clientModule;
        }
    }

    /**
     * get() forwards to AppComponent.getContext and rejects a null result with a
     * NullPointerException.
     */
    public static class ContextProvider implements javax.inject.Provider {
        public final AppComponent contextModule;

        @Override
        public Object get() {
            Context context = this.contextModule.getContext();
            dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }

        public ContextProvider(AppComponent contextModule) {
            this.contextModule = contextModule;
        }
    }

    /**
     * Collects the three inputs. Each setter rejects null immediately, and build() throws an
     * IllegalStateException naming the missing type if a setter was skipped.
     */
    public static final class Builder implements AgentDataComponentBuilder {
        public AppComponent contextModule;
        public ClientModule clientModule;
        public ServerEnvironment serverEnvironment;

        public Builder() {
        }

        @Override
        public Builder contextModule(AppComponent contextModule) {
            this.contextModule = dagger.internal.Preconditions.checkNotNull(contextModule);
            return this;
        }

        @Override
        public Builder clientModule(ClientModule clientModule) {
            this.clientModule = dagger.internal.Preconditions.checkNotNull(clientModule);
            return this;
        }

        @Override
        public Builder serverEnvironment(ServerEnvironment serverEnvironment) {
            this.serverEnvironment = dagger.internal.Preconditions.checkNotNull(serverEnvironment);
            return this;
        }

        @Override
        public AgentDataComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(contextModule, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(clientModule, ClientModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(serverEnvironment, ServerEnvironment.class);
            // The caller never supplies a CommonDataModule; a new one is created for each build.
            return new DaggerAgentDataComponent(new CommonDataModule(), contextModule, clientModule, serverEnvironment);
        }
    }
}
