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

/**
 * Remote order calls. Most take a long order id; the payment, nearby and status-list calls take a
 * request object, a location or a status list instead.
 */
public interface OrderApi {

    public s1.b.n<Order> fetchOrder(long orderId);

    public s1.b.b submitPayment(SubmitPaymentReq request);

    public s1.b.b updateMemo(long orderId, String memo);

    public s1.b.n<GiveUpOrderPlan> fetchGiveUpPlan(long orderId);

    public s1.b.n<String> fetchDeliveryCode(long orderId);

    public s1.b.b cancelPayment(CancelPaymentReq request);

    public s1.b.n<Order> fetchOrderDetail(long orderId);

    public s1.b.n<DeliveredPhoto> fetchDeliveredPhoto(long orderId);

    /**
     * The status is a raw int here and in updateOrderStatus, while listOrdersByStatus takes
     * OrderStatus values.
     */
    public s1.b.n<Order> changeStatus(long orderId, int status);

    public s1.b.n<List<Order>> listNearbyOrders(LatLng location);

    public s1.b.b submitCashReceipt(SubmitCashReceiptReq request);

    public s1.b.n<List<Order>> listOrdersByStatus(List<? extends OrderStatus> statuses);

    public s1.b.n<Order> updateOrderStatus(long orderId, int status);

    public s1.b.n<List<OrderUpdate>> listOrderUpdates(long orderId);

    public s1.b.n<List<PaymentHistory>> listPaymentHistories(long orderId);

    /**
     * The new total is sent as a double for the given order.
     */
    public s1.b.n<Order> updateAmount(long orderId, double total);

    s1.b.n<Order> fetchOrderSummary(long orderId);

    /**
     * Takes two long ids: the order and transferTo.
     */
    s1.b.b transferOrder(long orderId, long transferTo);
}
