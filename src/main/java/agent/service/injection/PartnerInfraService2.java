package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.CheckMetaDataRes;
import net.fenvinex.android.network.lastmile.agent.model.ResetPasswordReq;
import net.fenvinex.android.network.lastmile.agent.model.SendAuthenticationNumberReq;
import net.fenvinex.android.network.lastmile.common.model.UnitRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The calls of the lastmile API made without a signed-in agent (the Retrofit without
 * TokenAuthInterceptor): forgotten-password flow and the start-up meta check.
 */
public interface PartnerInfraService2 {

    /** Sends an SMS authentication number to the agent's phone. */
    @POST("agents/password/auth-number")
    Single<UnitRes> sendAuthNumber(@Body SendAuthenticationNumberReq req);

    /** Sets a new password, given the SMS authentication number. */
    @POST("agents/password/reset")
    Single<UnitRes> resetPassword(@Body ResetPasswordReq req);

    /** Start-up meta check: answers the minimum agent app version. */
    @GET("meta")
    Single<CheckMetaDataRes> logout();
}
