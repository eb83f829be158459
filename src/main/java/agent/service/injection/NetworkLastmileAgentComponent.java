/*
 * Lists the accessors that callers use to get the lastmile agent services.
 * DaggerNetworkLastmileAgentComponent implements it and returns one shared instance per accessor,
 * and only partnerInfraServiceWithoutAuth comes from the Retrofit built without the token
 * interceptor.
 */
package agent.service.injection;

/**
 * The lastmile agent API's services, over the session layer of an AgreementComponent.
 */
public interface NetworkLastmileAgentComponent {
    PartnerInfraService partnerInfraService();

    /** The partner service for calls made before there is a session. */
    PartnerInfraService2 partnerInfraServiceWithoutAuth();

    OrderInfraService orderInfraService();

    OrderRegionInfraService orderRegionInfraService();

    PaymentInfraService paymentInfraService();

    PromotionInfraService promotionInfraService();

    SafetyGuardInfraService safetyGuardInfraService();

    StatsInfraService statsInfraService();
}
