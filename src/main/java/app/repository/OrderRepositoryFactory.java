/*
 * Dagger factory that assembles an OrderTracker from an order cache, the order API, the logged-in
 * user repository, three event channels and a coroutine scope. Each dependency is held as a
 * provider and is resolved only inside get. RiderRepositoryFactory in this package builds
 * LoggedInUserRepository instances of the kind this factory passes on.
 */
package app.repository;

import app.channel.EventChannel;
import app.channel.LoggedInUserUpdatedEvent;
import app.channel.OrderSource;
import app.channel.OrderUpdatesConfirmedEvent;

public final class OrderRepositoryFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<OrderCache> orderCacheProvider;
    public final javax.inject.Provider<OrderApi> orderApiProvider;
    public final javax.inject.Provider<LoggedInUserRepository> repositoryProvider;
    /**
     * Supplies the channel of LoggedInUserUpdatedEvent, which is passed as OrderTracker's fourth
     * argument.
     */
    public final javax.inject.Provider<EventChannel<LoggedInUserUpdatedEvent>> cacheStoreProvider;
    /**
     * Supplies the OrderSource channel, which is OrderTracker's fifth argument.
     */
    public final javax.inject.Provider<EventChannel<OrderSource>> updateStoreProvider;
    /**
     * Supplies the OrderUpdatesConfirmedEvent channel, which is OrderTracker's sixth argument.
     */
    public final javax.inject.Provider<EventChannel<OrderUpdatesConfirmedEvent>> historyStoreProvider;
    /**
     * Supplies a coroutine scope, which is the last argument to OrderTracker.
     */
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> clockProvider;

    @Override
    public Object get() {
        OrderCache orderCache = this.orderCacheProvider.get();
        OrderApi orderApi = orderApiProvider.get();
        LoggedInUserRepository userRepository = repositoryProvider.get();
        EventChannel<LoggedInUserUpdatedEvent> cacheStore = this.cacheStoreProvider.get();
        EventChannel<OrderSource> updateStore = this.updateStoreProvider.get();
        EventChannel<OrderUpdatesConfirmedEvent> historyStore = this.historyStoreProvider.get();
        kotlinx.coroutines.CoroutineScope clock = this.clockProvider.get();
        // Every dependency is fetched from its provider on each call, so each new OrderTracker
        // gets whatever instances the bindings supply at that moment.
        return new OrderTracker(orderCache, orderApi, userRepository, cacheStore, updateStore, historyStore, clock);
    }

    public OrderRepositoryFactory(
            javax.inject.Provider<OrderCache> orderCache,
            javax.inject.Provider<OrderApi> orderApi,
            javax.inject.Provider<LoggedInUserRepository> repositoryProvider,
            javax.inject.Provider<EventChannel<LoggedInUserUpdatedEvent>> cacheStoreProvider,
            javax.inject.Provider<EventChannel<OrderSource>> updateStoreProvider,
            javax.inject.Provider<EventChannel<OrderUpdatesConfirmedEvent>> historyStoreProvider,
            javax.inject.Provider<kotlinx.coroutines.CoroutineScope> clockProvider) {
        // The first two parameters lack the Provider suffix in their names but are providers, and
        // they are stored unchanged.
        orderCacheProvider = orderCache;
        orderApiProvider = orderApi;
        this.repositoryProvider = repositoryProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.updateStoreProvider = updateStoreProvider;
        this.historyStoreProvider = historyStoreProvider;
        this.clockProvider = clockProvider;
    }
}
