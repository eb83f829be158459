/*
 * Declares the Retrofit calls that read and sign agreements, and Retrofit generates the
 * implementation from the annotations. Every call takes the same trailing auth header parameter,
 * and when auth is null Retrofit leaves the Authorization header off the request. The two GETs
 * send nothing but that header.
 */
package agent.service.agreement;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.common.model.GetInformedAgreementsRes;
import net.fenvinex.android.network.lastmile.common.model.GetLoginAgreementsRes;
import net.fenvinex.android.network.lastmile.common.model.SignAgreementsReq;
import net.fenvinex.android.network.lastmile.common.model.UnitRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Agreements (terms) of the lastmile API. {@code auth}: a complete Authorization value, or null to
 * let TokenAuthInterceptor add the stored one.
 */
public interface AgreementInfraService {

    /** The agreements the agent still has to sign at their current version. */
    @GET("agreements/login")
    Single<GetLoginAgreementsRes> getLoginAgreements(@Header("Authorization") String auth);

    /** Every agreement with its version history and whether the agent agreed. */
    @GET("agreements/informed")
    Single<GetInformedAgreementsRes> getInformedAgreements(@Header("Authorization") String auth);

    /**
     * Signs agreements with a POST to agreements/sign, and the SignAgreementsReq body is encoded
     * by the converter of the Retrofit that created this service.
     */
    @POST("agreements/sign")
    Single<UnitRes> signAgreements(@Body SignAgreementsReq req, @Header("Authorization") String auth);
}
