package app.repository

import app.channel.EventChannel
import app.channel.LoggedInUserUpdatedEvent
import app.channel.OrderSource
import app.channel.OrderUpdatesConfirmedEvent
import app.polling.PollingManager
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.CachedInprogressOrders
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class OrderTracker(
    private val cacheRepository: OrderCache,
    private val orderRepository: OrderApi,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val loggedInUserUpdatedChannel: EventChannel<LoggedInUserUpdatedEvent>,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderUpdatesConfirmedChannel: EventChannel<OrderUpdatesConfirmedEvent>,
    private val applicationScope: CoroutineScope
) {

    val poller = PollingManager(60000, {
        scope.launch {
            try {
                cacheRepository.putOrders(orderRepository.listOrdersByStatus(
                    listOf(
                        OrderStatus.ASSIGNED,
                        OrderStatus.PICKED_UP,
                        OrderStatus.RETURN
                    )
                ).await())
            } catch (e: Throwable) {
                cacheRepository.putError(e)
            }
        }
    })
    private val scope = applicationScope.createChildScope()

    private var inProgressOrders: CachedInprogressOrders? = null

    /**
     * Cleanup & release resources on No subscriber
     */
    private fun Observable<CachedInprogressOrders>.stopOnAllUnsubscribed() =
        doOnDispose {
            scope.coroutineContext.cancelChildren()
            poller.stop()
            cacheRepository.clear()
        }

    // Shared stream; each new subscriber first gets the last known orders, if any
    val inProgressOrdersStream: Observable<CachedInprogressOrders> =
        cacheRepository.inprogressOrders
            .doOnSubscribe {
                loggedInUserRepository.loggedInUser?.agentId?.let(cacheRepository::removeOrder)
                poller.start()
                scope.launch {
                    loggedInUserUpdatedChannel.flow.collect { (prev, curr) ->
                        if (prev != curr) {
                            cacheRepository.removeOrder(curr.agentId)
                        }
                    }
                }
                scope.launch {
                    orderUpdatedChannel.flow.collect {
                        cacheRepository.putOrder(it.order)
                    }
                }
                scope.launch {
                    orderUpdatesConfirmedChannel.flow.collect { event ->
                        cacheRepository.saveDeliveredAt(event.orderId, event.confirmedUpdateCreatedAt)
                    }
                }
            }
            .stopOnAllUnsubscribed()
            .doOnNext { inProgressOrders = it }
            .doOnDispose { inProgressOrders = null }
            .share()
            .compose<CachedInprogressOrders> { upstream ->
                Observable.defer {
                    val lastInprogressOrders = inProgressOrders
                    if (lastInprogressOrders != null) {
                        upstream.startWith(lastInprogressOrders)
                    } else {
                        upstream
                    }
                }
            }

}
