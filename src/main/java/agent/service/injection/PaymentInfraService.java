/*
 * Declares the M-cash and card-terminal payment calls, and Retrofit generates each from its
 * annotations. A terminal payment takes two calls in order. First, submitPaymentTransactionRequest
 * obtains a request number. Then submitPaymentTransactionResponse reports the terminal's result
 * for that same number. A null auth leaves the Authorization header off the request.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.CheckNewAdjustmentSchedulersRes;
import net.fenvinex.android.network.lastmile.agent.model.FindMcashAdjustmentSchedulersReq;
import net.fenvinex.android.network.lastmile.agent.model.FindMcashAdjustmentSchedulersRes;
import net.fenvinex.android.network.lastmile.agent.model.FindMcashEntriesReq;
import net.fenvinex.android.network.lastmile.agent.model.FindMcashEntriesRes;
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentTransactionRequestReq;
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentTransactionRequestRes;
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentTransactionResponseReq;
import net.fenvinex.android.network.lastmile.common.model.UnitRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * M-cash history and card-terminal payment transactions (authenticated Retrofit). {@code auth} as
 * in PartnerInfraService.
 */
public interface PaymentInfraService {

    /**
     * Returns the M-cash entries selected by the FindMcashEntriesReq body, and answers a
     * FindMcashEntriesRes.
     */
    @POST("mcash/entries")
    Single<FindMcashEntriesRes> findMcashEntries(@Body FindMcashEntriesReq req, @Header("Authorization") String auth);

    /**
     * This listing is what checkNewAdjustmentSchedulers compares against, so a scheduler counts as
     * new until it has appeared in this call's results.
     */
    @POST("mcash/adjustment-schedulers")
    Single<FindMcashAdjustmentSchedulersRes> findMcashAdjustmentSchedulers(@Body FindMcashAdjustmentSchedulersReq req, @Header("Authorization") String auth);

    /** Whether an adjustment scheduler exists that the agent has not listed yet. */
    @GET("mcash/adjustment-schedulers/new")
    Single<CheckNewAdjustmentSchedulersRes> checkNewAdjustmentSchedulers(@Header("Authorization") String auth);

    /** Registers a card-terminal transaction and answers its request number. */
    @POST("payments/transactions/request")
    Single<SubmitPaymentTransactionRequestRes> submitPaymentTransactionRequest(@Body SubmitPaymentTransactionRequestReq req, @Header("Authorization") String auth);

    /** Reports the terminal's result for a registered request number. */
    @POST("payments/transactions/response")
    Single<UnitRes> submitPaymentTransactionResponse(@Body SubmitPaymentTransactionResponseReq req, @Header("Authorization") String auth);
}
