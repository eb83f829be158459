/*
 * Declares the order calls: reading an order, its detail, summary, delivery code, delivered photo,
 * updates and payment histories by order id; changing its status, memo and amount, or transferring
 * it; and submitting or cancelling card payments and cash receipts through request objects. Writes
 * with no result return Completables. Status and amount changes return the updated Order.
 */
package app.repository;

import java.util.List;

import net.fenvinex.lastmile.riderplus.domain.model.DeliveredPhoto;
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan;
import net.fenvinex.lastmile.riderplus.domain.model.LatLng;
import net.fenvinex.lastmile.riderplus.domain.model.Order;
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus;
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate;
import net.fenvinex.lastmile.riderplus.domain.model.PaymentHistory;
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelPaymentReq;
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitCashReceiptReq;
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitPaymentReq;

public interface OrderApi {

    public io.reactivex.Single<Order> fetchOrder(long orderId);

    public io.reactivex.Completable submitPayment(SubmitPaymentReq request);

    public io.reactivex.Completable updateMemo(long orderId, String memo);

    public io.reactivex.Single<GiveUpOrderPlan> fetchGiveUpPlan(long orderId);

    public io.reactivex.Single<String> fetchDeliveryCode(long orderId);

    public io.reactivex.Completable cancelPayment(CancelPaymentReq request);

    public io.reactivex.Single<Order> fetchOrderDetail(long orderId);

    public io.reactivex.Single<DeliveredPhoto> fetchDeliveredPhoto(long orderId);

    /**
     * Status is a raw int here, while listOrdersByStatus takes OrderStatus values, so callers
     * convert between the two forms.
     */
    public io.reactivex.Single<Order> changeStatus(long orderId, int status);

    /**
     * Nearby orders are looked up by a LatLng position rather than by order id.
     */
    public io.reactivex.Single<List<Order>> listNearbyOrders(LatLng location);

    public io.reactivex.Completable submitCashReceipt(SubmitCashReceiptReq request);

    public io.reactivex.Single<List<Order>> listOrdersByStatus(List<? extends OrderStatus> statuses);

    /**
     * Shares changeStatus's exact signature, so the compiler cannot catch a call made to the wrong
     * one of the two.
     */
    public io.reactivex.Single<Order> updateOrderStatus(long orderId, int status);

    public io.reactivex.Single<List<OrderUpdate>> listOrderUpdates(long orderId);

    public io.reactivex.Single<List<PaymentHistory>> listPaymentHistories(long orderId);

    public io.reactivex.Single<Order> updateAmount(long orderId, double total);

    io.reactivex.Single<Order> fetchOrderSummary(long orderId);

    /**
     * Moves an order to the id given by transferTo and returns no order.
     */
    io.reactivex.Completable transferOrder(long orderId, long transferTo);
}
