/*
 * Declares the signed-in agent's profile, status, password, certification, statistics and
 * announcement calls, and Retrofit generates each from its annotations. The component hands out
 * one shared instance. The three status calls under agents/me/status each POST with no body and
 * answer an UpdateAgentRes, so the status the agent ends up in depends only on which path is
 * called.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.ChangePasswordReq;
import net.fenvinex.android.network.lastmile.agent.model.ChangePasswordRes;
import net.fenvinex.android.network.lastmile.agent.model.DriverLicenseCertificationRes;
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementReq;
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementRes;
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementsReq;
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementsRes;
import net.fenvinex.android.network.lastmile.agent.model.GetAgentStatsReq;
import net.fenvinex.android.network.lastmile.agent.model.GetAgentStatsRes;
import net.fenvinex.android.network.lastmile.agent.model.GetInfoRes;
import net.fenvinex.android.network.lastmile.agent.model.GetUserRes;
import net.fenvinex.android.network.lastmile.agent.model.MarkAnnouncementReadReq;
import net.fenvinex.android.network.lastmile.agent.model.MarkAnnouncementReadRes;
import net.fenvinex.android.network.lastmile.agent.model.UpdateAgentRes;
import net.fenvinex.android.network.lastmile.agent.model.UpdateCertificationReq;
import net.fenvinex.android.network.lastmile.agent.model.UpdateCertificationRes;
import net.fenvinex.android.network.lastmile.agent.model.UpdateMcashBankAccountReq;
import net.fenvinex.android.network.lastmile.agent.model.UpdateMcashBankAccountRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The signed-in agent's own data on the lastmile API (authenticated Retrofit).
 *
 * <p>Every method takes a trailing {@code auth}: a complete Authorization value
 * ("Bearer &lt;token&gt;"), or null to let TokenAuthInterceptor add the stored one. Paths have no
 * leading '/', so they resolve under the base URL.
 */
public interface PartnerInfraService {

    /**
     * No id is sent because the path names only me, so the record returned belongs to the agent
     * whose Authorization the request carries.
     */
    @GET("agents/me")
    Single<GetUserRes> getAgentInfo(@Header("Authorization") String auth);

    /** Password renewal status of the signed-in user. */
    @GET("agents/me/password-status")
    Single<GetInfoRes> getUserInfo(@Header("Authorization") String auth);

    /**
     * Returns the driver-license certification of the same agent through a GET that carries only
     * the auth header.
     */
    @GET("agents/me/driver-license-certification")
    Single<DriverLicenseCertificationRes> getDriverLicenseCertification(@Header("Authorization") String auth);

    /**
     * Registers the account given in UpdateMcashBankAccountReq; BankInfraService lists the banks
     * that such an account may be held at.
     */
    @POST("agents/me/mcash/bank-account")
    Single<UpdateMcashBankAccountRes> registerMcashBankAccount(@Body UpdateMcashBankAccountReq req, @Header("Authorization") String auth);

    /** Goes on duty (AgentStatusDto.ON_DUTY). */
    @POST("agents/me/status/on-duty")
    Single<UpdateAgentRes> syncData(@Header("Authorization") String auth);

    /** Takes a rest: on duty but refusing new orders (AgentStatusDto.REJECTING_ORDERS). */
    @POST("agents/me/status/resting")
    Single<UpdateAgentRes> refreshSession(@Header("Authorization") String auth);

    /** Goes off duty (AgentStatusDto.OFF_DUTY). */
    @POST("agents/me/status/off-duty")
    Single<UpdateAgentRes> logoutAll(@Header("Authorization") String auth);

    /**
     * Changes the signed-in agent's password; unlike PartnerInfraService2.resetPassword, this call
     * goes through the authenticated Retrofit.
     */
    @POST("agents/me/password")
    Single<ChangePasswordRes> changePassword(@Body ChangePasswordReq req, @Header("Authorization") String auth);

    /** Registers a name (identity) certification and answers its certId. */
    @POST("agents/me/name-certification")
    Single<UpdateCertificationRes> updateCertification(@Body UpdateCertificationReq req, @Header("Authorization") String auth);

    /**
     * Returns statistics for the query in GetAgentStatsReq, which is sent as a POST because the
     * query travels as a body.
     */
    @POST("agents/me/stats")
    Single<GetAgentStatsRes> getAgentStats(@Body GetAgentStatsReq req, @Header("Authorization") String auth);

    /**
     * The three announcement calls live under announcements/ instead of agents/me, but follow the
     * same auth rules as the rest of this interface.
     */
    @POST("announcements/list")
    Single<FindAnnouncementsRes> findAnnouncements(@Body FindAnnouncementsReq req, @Header("Authorization") String auth);

    /**
     * Returns one announcement, chosen by the FindAnnouncementReq body and not by an id in the
     * path.
     */
    @POST("announcements/get")
    Single<FindAnnouncementRes> findAnnouncement(@Body FindAnnouncementReq req, @Header("Authorization") String auth);

    /** Marks the announcement read and answers it. */
    @POST("announcements/read")
    Single<MarkAnnouncementReadRes> markAnnouncementRead(@Body MarkAnnouncementReadReq req, @Header("Authorization") String auth);
}
