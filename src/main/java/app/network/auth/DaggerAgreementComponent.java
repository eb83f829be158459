/*
 * Wires the session layer from four builder inputs and a ServerDateSupport module. The constructor
 * builds providers in dependency order. Almost all are wrapped in DoubleCheck, so each object is
 * created lazily on first get and then shared; the interface methods just read those providers.
 * The services go through the authenticated Retrofit, which adds the token interceptor on top of
 * the shared OkHttpClient. TokenManager uses the Retrofit without auth, so token calls do not pass
 * through that interceptor.
 */
package app.network.auth;

import agent.service.agreement.AgreementInfraService;
import agent.service.bank.BankInfraService;
import android.content.Context;
import app.base.DefaultAppComponent;
import app.network.client.ClientModule;
import app.network.client.RemoteClock;
import app.network.client.RxCallAdapterFactory;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * AgreementComponent as Dagger generates it from the factories of this package.
 */
public final class DaggerAgreementComponent implements AgreementComponent {
    public final Provider<Environment2> environmentProvider;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> baseClientProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<RxCallAdapterFactory> callAdapterFactoryProvider;
    public final Provider<Retrofit> retrofitWithoutAuthProvider;
    public final Provider<TokenManager> tokenManagerProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<TokenAuthInterceptor> tokenAuthInterceptorProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<AgreementInfraService> agreementInfraServiceProvider;
    public final Provider<BankInfraService> bankInfraServiceProvider;
    public final Provider<DeviceApi> deviceApiProvider;
    public final Provider<AppMarker> appMarkerProvider;

    private DaggerAgreementComponent(ServerDateSupport module, DefaultAppComponent agentComponent, ClientModule networkModule, Environment2 environment, SessionStoreModule componentProvider) {
        // InstanceFactory hands back the builder's environment as is; it needs no DoubleCheck
        // because it is already a single instance.
        this.environmentProvider = InstanceFactory.create(environment);
        // Read from the app component on each get. A null fails right there with a
        // NullPointerException carrying this message.
        this.contextProvider = () -> Preconditions.checkNotNull(agentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        this.baseClientProvider = () -> Preconditions.checkNotNull(networkModule.getClient(), "Cannot return null from a non-@Nullable component method");
        // These three are plain lambdas that read agentComponent on each get, but the client they
        // feed is built only once.
        Provider<String> appIdProvider = () -> agentComponent.getBaseUrl();
        Provider<String> versionNameProvider = () -> agentComponent.getServerName();
        Provider<Integer> versionCodeProvider = () -> agentComponent.getVersionCode();
        // DoubleCheck makes this client a lazy singleton that both Retrofits share.
        this.okHttpClientProvider = DoubleCheck.provider(new ApiClientProvider(module, contextProvider, baseClientProvider, appIdProvider, versionNameProvider, versionCodeProvider));
        this.moshiProvider = DoubleCheck.provider(new LastmileMoshiFactory(module));
        // The call adapter factory gets a ServerDateSeedFunction whose seeder pairs a new
        // RemoteClock with the debuggable flag. The flag is read once, when the factory is first
        // requested.
        this.callAdapterFactoryProvider = DoubleCheck.provider(() -> new RxCallAdapterFactory(
                new ServerDateSeedFunction(new ServerDateSupport.ServerDateSeeder(new RemoteClock(), agentComponent.getDebuggable()))));
        // Unlike retrofitProvider below, this Retrofit gets no token interceptor, so its calls go
        // out without the session token.
        this.retrofitWithoutAuthProvider = DoubleCheck.provider(new RetrofitProvider2(module, environmentProvider, okHttpClientProvider, moshiProvider, callAdapterFactoryProvider));
        // TokenManager reaches the token endpoint through the Retrofit without auth. Building it
        // from retrofitProvider would need tokenAuthInterceptorProvider, which itself needs this
        // provider, forming a cycle.
        this.tokenManagerProvider = DoubleCheck.provider(() -> new TokenManager(retrofitWithoutAuthProvider.get()));
        // Read only when a request needs the token: the store comes from the app component,
        // which is built after this one.
        this.sessionStoreProvider = componentProvider::sessionStore;
        // Built once, on first request, and it calls sessionStoreProvider at that moment. So
        // componentProvider must be able to return its store by the time this interceptor is first
        // needed.
        this.tokenAuthInterceptorProvider = DoubleCheck.provider(() -> new TokenAuthInterceptor(sessionStoreProvider.get(), tokenManagerProvider.get()));
        // The authenticated Retrofit uses the same environment, client, Moshi and adapter factory
        // as the one without auth, plus the token interceptor.
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(module, environmentProvider, tokenAuthInterceptorProvider, okHttpClientProvider, moshiProvider, callAdapterFactoryProvider));
        // All four services come from the authenticated Retrofit, and each is created once on
        // first request.
        this.agreementInfraServiceProvider = DoubleCheck.provider(new AgreementServiceProvider(module, retrofitProvider));
        this.bankInfraServiceProvider = DoubleCheck.provider(new BankServiceProvider(module, retrofitProvider));
        this.deviceApiProvider = DoubleCheck.provider(new PushInfraServiceProvider(module, retrofitProvider));
        this.appMarkerProvider = DoubleCheck.provider(new SystemStatusServiceProvider(module, retrofitProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every accessor below just reads its provider, so repeated calls on one component return the
     * same object.
     */
    @Override
    public Environment2 environment() {
        return environmentProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public Moshi moshi() {
        return moshiProvider.get();
    }

    @Override
    public RxCallAdapterFactory callAdapterFactory() {
        return callAdapterFactoryProvider.get();
    }

    @Override
    public TokenAuthInterceptor tokenAuthInterceptor() {
        return tokenAuthInterceptorProvider.get();
    }

    @Override
    public TokenManager tokenManager() {
        return tokenManagerProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public Retrofit retrofitWithoutAuth() {
        return retrofitWithoutAuthProvider.get();
    }

    @Override
    public AgreementInfraService agreementInfraService() {
        return agreementInfraServiceProvider.get();
    }

    @Override
    public BankInfraService bankInfraService() {
        return bankInfraServiceProvider.get();
    }

    @Override
    public DeviceApi deviceApi() {
        return deviceApiProvider.get();
    }

    @Override
    public AppMarker appMarker() {
        return appMarkerProvider.get();
    }

    public static final class Builder {
        private DefaultAppComponent agentComponent;
        private ClientModule networkModule;
        private Environment2 environment;
        private SessionStoreModule componentProvider;

        private Builder() {
        }

        public Builder agentComponent(DefaultAppComponent agentComponent) {
            // checkNotNull rejects null at once with a NullPointerException, so a bad value fails
            // at the setter rather than deep inside the graph.
            this.agentComponent = Preconditions.checkNotNull(agentComponent);
            return this;
        }

        public Builder networkModule(ClientModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder environment(Environment2 environment) {
            this.environment = Preconditions.checkNotNull(environment);
            return this;
        }

        public Builder componentProvider(SessionStoreModule componentProvider) {
            this.componentProvider = Preconditions.checkNotNull(componentProvider);
            return this;
        }

        public AgreementComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called.
            Preconditions.checkBuilderRequirement(agentComponent, DefaultAppComponent.class);
            Preconditions.checkBuilderRequirement(networkModule, ClientModule.class);
            Preconditions.checkBuilderRequirement(environment, Environment2.class);
            Preconditions.checkBuilderRequirement(componentProvider, SessionStoreModule.class);
            // ServerDateSupport cannot be set on the builder. build makes a new one, and every
            // provider that takes a module shares it.
            return new DaggerAgreementComponent(new ServerDateSupport(), agentComponent, networkModule, environment, componentProvider);
        }
    }
}
