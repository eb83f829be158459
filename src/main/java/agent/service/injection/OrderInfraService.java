/*
 * Declares the order calls an agent makes over an order's life, and Retrofit generates each method
 * from its annotations. Most calls POST a request body, usually an OrderReq, to a fixed path,
 * while the delivered-photo calls put the order id in the URL path instead. Claim, pickup and
 * deliver each move an order one step forward through the statuses noted on them, so they apply in
 * that order. A null auth leaves the Authorization header off the request.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.AdjustPickupReq;
import net.fenvinex.android.network.lastmile.agent.model.CancelPaymentReq;
import net.fenvinex.android.network.lastmile.agent.model.ClaimOrderRes;
import net.fenvinex.android.network.lastmile.agent.model.ConfirmOrderUpdatesReq;
import net.fenvinex.android.network.lastmile.agent.model.DeliveredPhotoRequiredRes;
import net.fenvinex.android.network.lastmile.agent.model.FindConfirmRequiredOrderUpdatesRes;
import net.fenvinex.android.network.lastmile.agent.model.GetDeliveredPhotoRes;
import net.fenvinex.android.network.lastmile.agent.model.GetMyGiveUpPlanRes;
import net.fenvinex.android.network.lastmile.agent.model.GetOrderOverloadAndDeliveryGuideRes;
import net.fenvinex.android.network.lastmile.agent.model.GetOrderPayHistoryReq;
import net.fenvinex.android.network.lastmile.agent.model.GetOrderPayHistoryRes;
import net.fenvinex.android.network.lastmile.agent.model.GiveUpMyOrderReq;
import net.fenvinex.android.network.lastmile.agent.model.GiveUpMyOrderRes;
import net.fenvinex.android.network.lastmile.agent.model.ListMyOrdersReq;
import net.fenvinex.android.network.lastmile.agent.model.ListMyOrdersRes;
import net.fenvinex.android.network.lastmile.agent.model.ListSubmittedOrdersReq;
import net.fenvinex.android.network.lastmile.agent.model.ListSubmittedOrdersRes;
import net.fenvinex.android.network.lastmile.agent.model.PickupOrderReq;
import net.fenvinex.android.network.lastmile.agent.model.SubmitCashReceiptReq;
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentReq;
import net.fenvinex.android.network.lastmile.agent.model.UpdateDeliveredPhotoReq;
import net.fenvinex.android.network.lastmile.common.model.OrderReq;
import net.fenvinex.android.network.lastmile.common.model.OrderRes;
import net.fenvinex.android.network.lastmile.common.model.UnitRes;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Orders of the lastmile API (authenticated Retrofit). Several method names do not say what they
 * do; the path and the note on each method do. {@code auth} as in PartnerInfraService.
 */
public interface OrderInfraService {

    @POST("orders/get")
    Single<OrderRes> getOrder(@Body OrderReq req, @Header("Authorization") String auth);

    /** Delivers the order (PICKED_UP to DELIVERED). */
    @POST("orders/deliver")
    Single<OrderRes> getOrderSummary(@Body OrderReq req, @Header("Authorization") String auth);

    /** Claims a submitted order for the signed-in agent (SUBMITTED to ASSIGNED). */
    @POST("orders/claim")
    Single<ClaimOrderRes> getOrderDetail(@Body OrderReq req, @Header("Authorization") String auth);

    /**
     * orderId is written into the path in decimal, so for example 42 gives
     * orders/42/delivered-photo under the base URL.
     */
    @GET("orders/{orderId}/delivered-photo")
    Single<GetDeliveredPhotoRes> getDeliveredPhoto(@Path("orderId") long orderId, @Header("Authorization") String auth);

    /**
     * Asks whether this order needs a delivered photo, and places the order id in the path the
     * same way getDeliveredPhoto does.
     */
    @GET("orders/{orderId}/delivered-photo/required")
    Single<DeliveredPhotoRequiredRes> getDeliveredPhotoRequired(@Path("orderId") long orderId, @Header("Authorization") String auth);

    /**
     * A PUT to the same path as getDeliveredPhoto that sends an UpdateDeliveredPhotoReq body for
     * that order; only a UnitRes comes back.
     */
    @PUT("orders/{orderId}/delivered-photo")
    Single<UnitRes> updateDeliveredPhoto(@Path("orderId") long orderId, @Body UpdateDeliveredPhotoReq req, @Header("Authorization") String auth);

    /** The order's overload and delivery guide text. */
    @POST("orders/delivery-guide")
    Single<GetOrderOverloadAndDeliveryGuideRes> getDeliveryCode(@Body OrderReq req, @Header("Authorization") String auth);

    /**
     * Returns the plan for giving up an order; the matching giveUpMyOrder call posts its own
     * GiveUpMyOrderReq to orders/give-up.
     */
    @POST("orders/give-up-plan")
    Single<GetMyGiveUpPlanRes> getGiveUpPlan(@Body OrderReq req, @Header("Authorization") String auth);

    /**
     * Gives up one of the agent's orders, taking a GiveUpMyOrderReq body instead of the plain
     * OrderReq that the neighbouring calls use.
     */
    @POST("orders/give-up")
    Single<GiveUpMyOrderRes> giveUpMyOrder(@Body GiveUpMyOrderReq req, @Header("Authorization") String auth);

    /** Picks the order up (ASSIGNED to PICKED_UP) with the minutes until delivery. */
    @POST("orders/pickup")
    Single<OrderRes> pickupOrder(@Body PickupOrderReq req, @Header("Authorization") String auth);

    /** Asks for a later pickup, in minutes from now. */
    @POST("orders/adjust-pickup")
    Single<OrderRes> adjustPickup(@Body AdjustPickupReq req, @Header("Authorization") String auth);

    /**
     * Confirms order updates of the kind that listOrderUpdates returns, and answers only a
     * UnitRes.
     */
    @POST("orders/updates/confirm")
    Single<UnitRes> confirmOrderUpdates(@Body ConfirmOrderUpdatesReq req, @Header("Authorization") String auth);

    /** Updates of the order that the agent has not confirmed yet. */
    @POST("orders/updates")
    Single<FindConfirmRequiredOrderUpdatesRes> listOrderUpdates(@Body OrderReq req, @Header("Authorization") String auth);

    /** Submitted (unassigned) orders the agent may claim. */
    @POST("orders/submitted")
    Single<ListSubmittedOrdersRes> listSubmittedOrders(@Body ListSubmittedOrdersReq req, @Header("Authorization") String auth);

    /** The agent's own orders in the given statuses. */
    @POST("orders/mine")
    Single<ListMyOrdersRes> listMyOrders(@Body ListMyOrdersReq req, @Header("Authorization") String auth);

    /**
     * The payment calls all POST under orders/payments, and all of them except the history call
     * answer only a UnitRes.
     */
    @POST("orders/payments")
    Single<UnitRes> submitPayment(@Body SubmitPaymentReq req, @Header("Authorization") String auth);

    /**
     * Cancels a payment described by the CancelPaymentReq body.
     */
    @POST("orders/payments/cancel")
    Single<UnitRes> cancelPayment(@Body CancelPaymentReq req, @Header("Authorization") String auth);

    /**
     * Submits a cash receipt for an order's payment and answers a UnitRes.
     */
    @POST("orders/payments/cash-receipt")
    Single<UnitRes> submitCashReceipt(@Body SubmitCashReceiptReq req, @Header("Authorization") String auth);

    /**
     * Returns the payment history selected by a GetOrderPayHistoryReq, which is sent as a POST
     * because Retrofit allows a body only on such methods.
     */
    @POST("orders/payments/history")
    Single<GetOrderPayHistoryRes> getOrderPayHistory(@Body GetOrderPayHistoryReq req, @Header("Authorization") String auth);
}
