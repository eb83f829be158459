/*
 * Turns a given Retrofit into a service implementation through Retrofit.create and keeps no state.
 * Each call makes a new proxy, so sharing one instance is left to the caller, which the component
 * does through its memoized providers.
 */
package agent.service.injection

import retrofit2.Retrofit

/**
 * The lastmile agent services, each created from the Retrofit it is given.
 */
class ServiceModule {
    fun providesPartnerService(retrofit: Retrofit): PartnerInfraService = retrofit.create(PartnerInfraService::class.java)

    fun providesPaymentService(retrofit: Retrofit): PaymentInfraService = retrofit.create(PaymentInfraService::class.java)

    fun providesPromotionService(retrofit: Retrofit): PromotionInfraService = retrofit.create(PromotionInfraService::class.java)

    fun providesSafetyGuardService(retrofit: Retrofit): SafetyGuardInfraService = retrofit.create(SafetyGuardInfraService::class.java)

    fun providesStatsService(retrofit: Retrofit): StatsInfraService = retrofit.create(StatsInfraService::class.java)
}
