package app.repository;

import app.channel.EventChannel;
import app.channel.LoggedInEvent;
import app.channel.LoggedInUserUpdatedEvent;
import app.channel.LoggedOutEvent;

/**
 * Every get() builds a new LoggedInUserRepository from four providers.
 */
public final class RiderRepositoryFactory implements r1.b.c {

    public final t1.a.a<UserSession> userSessionProvider;
    public final t1.a.a<EventChannel<LoggedInEvent>> bankStoreProvider;
    public final t1.a.a<EventChannel<LoggedInUserUpdatedEvent>> orderCacheStoreProvider;
    public final t1.a.a<EventChannel<LoggedOutEvent>> accountStoreProvider;

    @Override
    public Object get() {
        UserSession session = this.userSessionProvider.get();
        EventChannel<LoggedInEvent> bankStore = this.bankStoreProvider.get();
        EventChannel<LoggedInUserUpdatedEvent> orderCacheStore = this.orderCacheStoreProvider.get();
        EventChannel<LoggedOutEvent> accountStore = this.accountStoreProvider.get();
        return new LoggedInUserRepository(session, bankStore, orderCacheStore, accountStore);
    }

    /**
     * The names here differ from the fields: cacheStore fills orderCacheStoreProvider. The channel
     * providers carry LoggedInEvent, LoggedInUserUpdatedEvent and LoggedOutEvent, in the order
     * LoggedInUserRepository receives them.
     */
    public RiderRepositoryFactory(
            t1.a.a<UserSession> session,
            t1.a.a<EventChannel<LoggedInEvent>> bankStore,
            t1.a.a<EventChannel<LoggedInUserUpdatedEvent>> cacheStore,
            t1.a.a<EventChannel<LoggedOutEvent>> accountStore) {
        userSessionProvider = session;
        this.bankStoreProvider = bankStore;
        this.orderCacheStoreProvider = cacheStore;
        this.accountStoreProvider = accountStore;
    }
}
