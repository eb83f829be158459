/*
 * Implements OrderApi. Each call builds a request DTO, sends it through orderInfraService with
 * null as the second argument, and converts the response with one of the mapper objects. Every
 * chain subscribes on schedulerProvider.primarySource() and delivers on
 * schedulerProvider.mainThread, so callers receive results on that thread. Calls whose response
 * body is not needed become a Completable through ignoreElement. Several chains also pass through
 * toRxCall or ViewUtils.toRemoteCall. fetchOrder, fetchDeliveredPhoto, fetchDeliveryCode and the
 * list methods are returned as built. An exception thrown by a mapper reaches the caller as an
 * error on the returned stream.
 */
package app.sysavio

import agent.service.injection.OrderInfraService
import app.kis.di.DataSourcePair
import app.repository.OrderApi
import io.reactivex.Completable
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.agent.model.AdjustPickupReq
import net.fenvinex.android.network.lastmile.agent.model.ConfirmOrderUpdatesReq
import net.fenvinex.android.network.lastmile.agent.model.GetOrderPayHistoryReq
import net.fenvinex.android.network.lastmile.agent.model.GiveUpMyOrderReq
import net.fenvinex.android.network.lastmile.agent.model.ListMyOrdersReq
import net.fenvinex.android.network.lastmile.agent.model.ListSubmittedOrdersReq
import net.fenvinex.android.network.lastmile.agent.model.PickupOrderReq
import net.fenvinex.android.network.lastmile.agent.model.UpdateDeliveredPhotoReq
import net.fenvinex.android.network.lastmile.common.model.CurrencyDto
import net.fenvinex.android.network.lastmile.common.model.LatLngDto
import net.fenvinex.android.network.lastmile.common.model.MoneyDto
import net.fenvinex.android.network.lastmile.common.model.OrderReq
import net.fenvinex.android.network.lastmile.common.model.OrderStatusDto
import net.fenvinex.android.network.lastmile.common.model.PayMethodDto
import net.fenvinex.android.network.lastmile.common.model.PaymentRelayTypeDto
import net.fenvinex.android.network.lastmile.common.model.PaymentTransactionInfoDto
import net.fenvinex.lastmile.riderplus.domain.model.DeliveredPhoto
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan
import net.fenvinex.lastmile.riderplus.domain.model.LatLng
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate
import net.fenvinex.lastmile.riderplus.domain.model.PayMethod
import net.fenvinex.lastmile.riderplus.domain.model.PaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelPaymentReq
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitCashReceiptReq
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitPaymentReq
import util.ViewUtils
import util.toRxCall

/**
 * schedulerProvider supplies the background scheduler for subscribeOn and the main-thread
 * scheduler for observeOn, and every method uses both.
 */
class OrderRepositoryImpl(
    private val orderInfraService: OrderInfraService,
    private val schedulerProvider: DataSourcePair
) : OrderApi {

    /**
     * GetOrderMapper converts the getOrder response, and a response whose order is null fails the
     * Single with NullPointerException.
     */
    override fun fetchOrder(orderId: Long): Single<Order> {
        return orderInfraService
            .getOrder(OrderReq(orderId), null)
            .map<Order>(GetOrderMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    /**
     * This has the same shape as fetchOrder, but it calls getOrderSummary, converts with
     * QueryOrderMapper and is wrapped by toRxCall.
     */
    override fun fetchOrderSummary(orderId: Long): Single<Order> {
        return orderInfraService
            .getOrderSummary(OrderReq(orderId), null)
            .map<Order>(QueryOrderMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .toRxCall()
    }

    /**
     * The getOrderDetail response is converted with ClaimOrderMapper, so it is read as a
     * ClaimOrderRes whose order must be non-null.
     */
    override fun fetchOrderDetail(orderId: Long): Single<Order> {
        return orderInfraService
            .getOrderDetail(OrderReq(orderId), null)
            .map<Order>(ClaimOrderMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .toRxCall()
    }

    /**
     * Single.zip subscribes to both photo calls and waits for both results before
     * DeliveredPhotoZipper builds the value. If either call fails, the combined Single fails.
     * Because subscribeOn comes after zip, both subscriptions start on the primary source.
     */
    override fun fetchDeliveredPhoto(orderId: Long): Single<DeliveredPhoto> {
        return Single
            .zip(
                orderInfraService.getDeliveredPhoto(orderId, null),
                orderInfraService.getDeliveredPhotoRequired(orderId, null),
                DeliveredPhotoZipper
            )
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    /**
     * Returns the overload-and-delivery guide text from the getDeliveryCode call.
     * OverloadGuideMapper turns a missing guide into an empty string instead of an error.
     */
    override fun fetchDeliveryCode(orderId: Long): Single<String> {
        return orderInfraService
            .getDeliveryCode(OrderReq(orderId), null)
            .map<String>(OverloadGuideMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    /**
     * GiveUpPlanMapper throws IllegalStateException when the fee table is empty or holds more than
     * one separate run of free entries, and that exception becomes an error on this Single.
     */
    override fun fetchGiveUpPlan(orderId: Long): Single<GiveUpOrderPlan> {
        return orderInfraService.getGiveUpPlan(OrderReq(orderId), null)
            .map<GiveUpOrderPlan>(GiveUpPlanMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .toRxCall()
    }

    /**
     * status is sent unchanged with the order id in a PickupOrderReq, and PickupOrderMapper
     * converts the returned order.
     */
    override fun updateOrderStatus(orderId: Long, status: Int): Single<Order> {
        return orderInfraService
            .pickupOrder(PickupOrderReq(orderId, status), null)
            .map<Order>(PickupOrderMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .toRxCall()
    }

    /**
     * Calls giveUpMyOrder with amount wrapped in a MoneyDto whose currency is always KRW, and
     * GiveUpMyOrderMapper converts the returned order.
     */
    override fun updateAmount(orderId: Long, amount: Double): Single<Order> {
        return orderInfraService
            .giveUpMyOrder(GiveUpMyOrderReq(orderId, MoneyDto(amount, CurrencyDto.KRW)), null)
            .map<Order>(GiveUpMyOrderMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .toRxCall()
    }

    /**
     * Sends photoUrl as the delivered photo of the order through updateDeliveredPhoto.
     * ignoreElement drops the response, so only success or error reaches the caller.
     */
    override fun updateMemo(orderId: Long, photoUrl: String): Completable {
        return orderInfraService
            .updateDeliveredPhoto(orderId, UpdateDeliveredPhotoReq(photoUrl), null)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .ignoreElement()
            .let { ViewUtils.toRemoteCall(it) }
    }

    /**
     * Takes the same arguments as updateOrderStatus but sends an AdjustPickupReq to adjustPickup
     * and converts the result with AdjustPickupMapper.
     */
    override fun changeStatus(orderId: Long, status: Int): Single<Order> {
        return orderInfraService.adjustPickup(AdjustPickupReq(orderId, status), null)
            .map<Order>(AdjustPickupMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .toRxCall()
    }

    /**
     * Calls confirmOrderUpdates with orderId and targetId and drops the response. Here
     * ignoreElement runs before the scheduler operators, which leaves only completion or error to
     * deliver.
     */
    override fun transferOrder(orderId: Long, targetId: Long): Completable {
        return orderInfraService
            .confirmOrderUpdates(ConfirmOrderUpdatesReq(orderId, targetId), null)
            .ignoreElement()
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .let { ViewUtils.toRemoteCall(it) }
    }

    /**
     * A null location sends fallbackLocation as null. Otherwise latitude and longitude are copied
     * into a LatLngDto in that order.
     */
    override fun listNearbyOrders(lng: LatLng?): Single<List<Order>> {
        val pos = lng?.let { LatLngDto(it.latitude, it.longitude) }
        return orderInfraService
            .listSubmittedOrders(ListSubmittedOrdersReq(fallbackLocation = pos), null)
            .map<List<Order>>(ListSubmittedOrdersMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    override fun listOrdersByStatus(orderStatus: List<OrderStatus>): Single<List<Order>> {
        // The when has no else branch, so a new OrderStatus constant stops this code from
        // compiling until it is mapped. An empty input list sends an empty status list.
        val requests = orderStatus.map {
            when (it) {
                OrderStatus.AWAITING -> OrderStatusDto.AWAITING
                OrderStatus.SUBMITTED -> OrderStatusDto.SUBMITTED
                OrderStatus.ASSIGNED -> OrderStatusDto.ASSIGNED
                OrderStatus.PICKED_UP -> OrderStatusDto.PICKED_UP
                OrderStatus.DELIVERED -> OrderStatusDto.DELIVERED
                OrderStatus.CANCELED -> OrderStatusDto.CANCELED
                OrderStatus.RETURN -> OrderStatusDto.RETURN
                OrderStatus.RETURNED -> OrderStatusDto.RETURNED
            }
        }
        return orderInfraService
            .listMyOrders(ListMyOrdersReq(requests), null)
            .map<List<Order>>(ListMyOrdersMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    /**
     * OrderUpdatesMapper fails the Single if the response has no updates list or if any update
     * lacks updatedAt.
     */
    override fun listOrderUpdates(orderId: Long): Single<List<OrderUpdate>> {
        return orderInfraService
            .listOrderUpdates(OrderReq(orderId), null)
            .map<List<OrderUpdate>>(OrderUpdatesMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    override fun submitPayment(req: SubmitPaymentReq): Completable {
        // Destructuring binds the components of the domain SubmitPaymentReq by position, not by
        // name.
        val (orderId, transaction) = req

        // The when covers every PayMethod, so a new payment method must be mapped here before the
        // code compiles.
        val payMethod: PayMethodDto = when (transaction.payMethod) {
            PayMethod.CASH -> PayMethodDto.CASH
            PayMethod.CREDITCARD -> PayMethodDto.CREDITCARD
        }
        // The amount is converted to Double and tagged KRW, and the relay type is always VAN. Only
        // payMethod, amount and requestNo come from the caller's transaction.
        val transactionDto = PaymentTransactionInfoDto(
            payMethod = payMethod,
            amount = MoneyDto(transaction.amount.toDouble(), CurrencyDto.KRW),
            paymentRelayType = PaymentRelayTypeDto.VAN,
            requestNo = transaction.requestNo
        )

        // The network SubmitPaymentReq is written with its full name because the domain
        // SubmitPaymentReq is imported under the same simple name.
        return orderInfraService
            .submitPayment(net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentReq(orderId, transactionDto), null)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .ignoreElement()
            .let { ViewUtils.toRemoteCall(it) }
    }

    /**
     * The whole list fails if PaymentHistoryMapper meets an entry it cannot classify or one that
     * lacks a required field.
     */
    override fun listPaymentHistories(orderId: Long): Single<List<PaymentHistory>> {
        return orderInfraService
            .getOrderPayHistory(GetOrderPayHistoryReq(orderId, 0, Int.MAX_VALUE), null)
            .map<List<PaymentHistory>>(PaymentHistoryMapper)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
    }

    override fun cancelPayment(req: CancelPaymentReq): Completable {
        // Components bind by position as orderId, paymentId and notes, and they go to the fully
        // named network CancelPaymentReq in that same order.
        val (orderId, paymentId, notes) = req
        return orderInfraService
            .cancelPayment(net.fenvinex.android.network.lastmile.agent.model.CancelPaymentReq(orderId, paymentId, notes), null)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .ignoreElement()
            .let { ViewUtils.toRemoteCall(it) }
    }

    override fun submitCashReceipt(req: SubmitCashReceiptReq): Completable {
        // paymentHistoryId and requestNo come from the domain request by position and go into the
        // network SubmitCashReceiptReq, which is fully named to avoid a clash with the imported
        // domain type.
        val (paymentHistoryId, requestNo) = req
        return orderInfraService
            .submitCashReceipt(net.fenvinex.android.network.lastmile.agent.model.SubmitCashReceiptReq(paymentHistoryId, requestNo), null)
            .subscribeOn(schedulerProvider.primarySource())
            .observeOn(schedulerProvider.mainThread)
            .ignoreElement()
            .let { ViewUtils.toRemoteCall(it) }
    }
}
