package app.repository;

import app.channel.EventChannel;
import app.channel.LoggedInUserUpdatedEvent;
import app.channel.OrderSource;
import app.channel.OrderUpdatesConfirmedEvent;

/**
 * Every get() builds a new OrderTracker from seven providers. Nothing is cached between calls.
 */
public final class OrderRepositoryFactory implements r1.b.c {

    public final t1.a.a<OrderCache> orderCacheProvider;
    public final t1.a.a<OrderApi> orderApiProvider;
    public final t1.a.a<LoggedInUserRepository> repositoryProvider;
    public final t1.a.a<EventChannel<LoggedInUserUpdatedEvent>> cacheStoreProvider;
    public final t1.a.a<EventChannel<OrderSource>> updateStoreProvider;
    public final t1.a.a<EventChannel<OrderUpdatesConfirmedEvent>> historyStoreProvider;
    public final t1.a.a<k1.a.c0> clockProvider;

    @Override
    public Object get() {
        // Each provider is asked once per get(), and the results go to OrderTracker in its
        // constructor order.
        OrderCache orderCache = this.orderCacheProvider.get();
        OrderApi orderApi = orderApiProvider.get();
        LoggedInUserRepository userRepository = repositoryProvider.get();
        EventChannel<LoggedInUserUpdatedEvent> cacheStore = this.cacheStoreProvider.get();
        EventChannel<OrderSource> updateStore = this.updateStoreProvider.get();
        EventChannel<OrderUpdatesConfirmedEvent> historyStore = this.historyStoreProvider.get();
        k1.a.c0 clock = this.clockProvider.get();
        return new OrderTracker(orderCache, orderApi, userRepository, cacheStore, updateStore, historyStore, clock);
    }

    /**
     * Every provider is stored as given. A null one only fails later, when get() calls it.
     */
    public OrderRepositoryFactory(
            t1.a.a<OrderCache> orderCache,
            t1.a.a<OrderApi> orderApi,
            t1.a.a<LoggedInUserRepository> repositoryProvider,
            t1.a.a<EventChannel<LoggedInUserUpdatedEvent>> cacheStoreProvider,
            t1.a.a<EventChannel<OrderSource>> updateStoreProvider,
            t1.a.a<EventChannel<OrderUpdatesConfirmedEvent>> historyStoreProvider,
            t1.a.a<k1.a.c0> clockProvider) {
        orderCacheProvider = orderCache;
        orderApiProvider = orderApi;
        this.repositoryProvider = repositoryProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.updateStoreProvider = updateStoreProvider;
        this.historyStoreProvider = historyStoreProvider;
        this.clockProvider = clockProvider;
    }
}
