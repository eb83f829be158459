/*
 * Builds the lastmile agent services by hand, in the shape Dagger generates. It makes two Retrofit
 * instances, one given the TokenAuthInterceptor and one without it, and creates each service
 * interface from one of them. The AgreementComponent supplies the shared environment, HTTP client,
 * Moshi and call adapter factory, and Builder requires that component before build. Every provider
 * is memoized, so each accessor creates its object on first use and then returns that same
 * instance for the life of this component.
 */
package agent.service.injection;

import app.network.auth.AgreementComponent;
import app.network.auth.Environment2;
import app.network.auth.TokenAuthInterceptor;
import app.network.client.RxCallAdapterFactory;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * NetworkLastmileAgentComponent as Dagger generates it from the factories of this package.
 */
public final class DaggerNetworkLastmileAgentComponent implements NetworkLastmileAgentComponent {
    /**
     * This Retrofit's factory is given the TokenAuthInterceptor, and every service except
     * PartnerInfraService2 is created from it.
     */
    public final Provider<Retrofit> retrofitProvider;
    /**
     * Built from the same inputs minus the interceptor, and only PartnerInfraService2 is created
     * from it.
     */
    public final Provider<Retrofit> retrofitWithoutAuthProvider;
    public final Provider<PartnerInfraService> partnerInfraServiceProvider;
    public final Provider<PartnerInfraService2> partnerInfraService2Provider;
    public final Provider<OrderInfraService> orderInfraServiceProvider;
    public final Provider<OrderRegionInfraService> orderRegionInfraServiceProvider;
    public final Provider<PaymentInfraService> paymentInfraServiceProvider;
    public final Provider<PromotionInfraService> promotionInfraServiceProvider;
    public final Provider<SafetyGuardInfraService> safetyGuardInfraServiceProvider;
    public final Provider<StatsInfraService> statsInfraServiceProvider;

    /**
     * Only Builder.build calls this constructor, and it always passes a fresh ServiceModule. Each
     * provider is assigned before any provider that reads it, as Java's definite-assignment rule
     * for final fields requires, so moving a read ahead of its assignment would not compile.
     */
    private DaggerNetworkLastmileAgentComponent(ServiceModule module, AgreementComponent component) {
        // These method references are not memoized, so each get() calls the AgreementComponent
        // again and any caching of these objects is left to the component.
        Provider<Environment2> environmentProvider = component::environment;
        Provider<TokenAuthInterceptor> tokenAuthInterceptorProvider = component::tokenAuthInterceptor;
        Provider<OkHttpClient> okHttpClientProvider = component::okHttpClient;
        Provider<Moshi> moshiProvider = component::moshi;
        Provider<RxCallAdapterFactory> callAdapterFactoryProvider = component::callAdapterFactory;
        // DoubleCheck makes get() build the Retrofit once on first use, under a lock, and return
        // that same instance afterwards, so all seven services created from it share one Retrofit.
        this.retrofitProvider = DoubleCheck.provider(new AgentInterceptorRetrofitFactory(module, environmentProvider, tokenAuthInterceptorProvider, okHttpClientProvider, moshiProvider, callAdapterFactoryProvider));
        this.retrofitWithoutAuthProvider = DoubleCheck.provider(new AgentRetrofitFactory(module, environmentProvider, okHttpClientProvider, moshiProvider, callAdapterFactoryProvider));
        this.partnerInfraServiceProvider = DoubleCheck.provider(new PartnerServiceProvider(module, retrofitProvider));
        // Built inline from the Retrofit without auth, and checkNotNull throws
        // NullPointerException with the given message if create returns null. The lambda reads
        // retrofitWithoutAuthProvider only when it first runs.
        this.partnerInfraService2Provider = DoubleCheck.provider(() -> Preconditions.checkNotNull(retrofitWithoutAuthProvider.get().create(PartnerInfraService2.class), "Cannot return null from a non-@Nullable @Provides method"));
        this.orderInfraServiceProvider = DoubleCheck.provider(new OrderInfraServiceFactory(module, retrofitProvider));
        this.orderRegionInfraServiceProvider = DoubleCheck.provider(new OrderRegionInfraServiceFactory(module, retrofitProvider));
        this.paymentInfraServiceProvider = DoubleCheck.provider(new PaymentServiceProvider(module, retrofitProvider));
        this.promotionInfraServiceProvider = DoubleCheck.provider(new PromotionServiceProvider(module, retrofitProvider));
        this.safetyGuardInfraServiceProvider = DoubleCheck.provider(new SafetyGuardServiceProvider(module, retrofitProvider));
        this.statsInfraServiceProvider = DoubleCheck.provider(new StatsServiceProvider(module, retrofitProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PartnerInfraService partnerInfraService() {
        return partnerInfraServiceProvider.get();
    }

    @Override
    public PartnerInfraService2 partnerInfraServiceWithoutAuth() {
        return partnerInfraService2Provider.get();
    }

    @Override
    public OrderInfraService orderInfraService() {
        return orderInfraServiceProvider.get();
    }

    @Override
    public OrderRegionInfraService orderRegionInfraService() {
        return orderRegionInfraServiceProvider.get();
    }

    @Override
    public PaymentInfraService paymentInfraService() {
        return paymentInfraServiceProvider.get();
    }

    @Override
    public PromotionInfraService promotionInfraService() {
        return promotionInfraServiceProvider.get();
    }

    @Override
    public SafetyGuardInfraService safetyGuardInfraService() {
        return safetyGuardInfraServiceProvider.get();
    }

    @Override
    public StatsInfraService statsInfraService() {
        return statsInfraServiceProvider.get();
    }

    public static final class Builder {
        private AgreementComponent component;

        private Builder() {
        }

        /**
         * Throws NullPointerException on null right away, so a missing component is reported at
         * the point where it is passed.
         */
        public Builder component(AgreementComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Throws IllegalStateException if component() was never called; the ServiceModule is
         * always created here and cannot be supplied by the caller.
         */
        public NetworkLastmileAgentComponent build() {
            Preconditions.checkBuilderRequirement(component, AgreementComponent.class);
            return new DaggerNetworkLastmileAgentComponent(new ServiceModule(), component);
        }
    }
}
