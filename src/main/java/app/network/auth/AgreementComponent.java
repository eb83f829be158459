/*
 * Dagger component interface of the session layer, implemented by DaggerAgreementComponent. There,
 * every method returns one shared instance created on first call, except environment, which is the
 * builder's own value.
 */
package app.network.auth;

import agent.service.agreement.AgreementInfraService;
import agent.service.bank.BankInfraService;
import app.network.client.RxCallAdapterFactory;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The lastmile API's session layer: the clients and Retrofits, token handling, and the
 * agreement, bank, device and system-status services. The components built after it take it as a
 * dependency.
 */
public interface AgreementComponent {
    Environment2 environment();

    OkHttpClient okHttpClient();

    Moshi moshi();

    RxCallAdapterFactory callAdapterFactory();

    TokenAuthInterceptor tokenAuthInterceptor();

    TokenManager tokenManager();

    /** The Retrofit whose requests carry the session token. */
    Retrofit retrofit();

    /** The Retrofit for calls made before there is a session (token, password recovery, meta). */
    Retrofit retrofitWithoutAuth();

    /**
     * These services come from the authenticated Retrofit in DaggerAgreementComponent.
     */
    AgreementInfraService agreementInfraService();

    BankInfraService bankInfraService();

    DeviceApi deviceApi();

    AppMarker appMarker();
}
