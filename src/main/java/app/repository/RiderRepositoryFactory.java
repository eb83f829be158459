/*
 * Dagger factory that builds a LoggedInUserRepository from a user session and three event
 * channels, one each for login, user updates and logout. Dependencies are resolved from their
 * providers on each call to get, and each call returns a new repository.
 */
package app.repository;

import app.channel.EventChannel;
import app.channel.LoggedInEvent;
import app.channel.LoggedInUserUpdatedEvent;
import app.channel.LoggedOutEvent;

public final class RiderRepositoryFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<UserSession> userSessionProvider;
    /**
     * Supplies the LoggedInEvent channel, which is the repository's second argument.
     */
    public final javax.inject.Provider<EventChannel<LoggedInEvent>> bankStoreProvider;
    /**
     * Supplies the LoggedInUserUpdatedEvent channel, which is the third argument.
     * OrderRepositoryFactory takes a provider of the same channel type.
     */
    public final javax.inject.Provider<EventChannel<LoggedInUserUpdatedEvent>> orderCacheStoreProvider;
    /**
     * Supplies the LoggedOutEvent channel, which is the last argument.
     */
    public final javax.inject.Provider<EventChannel<LoggedOutEvent>> accountStoreProvider;

    @Override
    public Object get() {
        // Resolved in get rather than in the constructor, so building the factory creates no
        // session or channel.
        UserSession session = this.userSessionProvider.get();
        EventChannel<LoggedInEvent> bankStore = this.bankStoreProvider.get();
        EventChannel<LoggedInUserUpdatedEvent> orderCacheStore = this.orderCacheStoreProvider.get();
        EventChannel<LoggedOutEvent> accountStore = this.accountStoreProvider.get();
        return new LoggedInUserRepository(session, bankStore, orderCacheStore, accountStore);
    }

    public RiderRepositoryFactory(
            javax.inject.Provider<UserSession> session,
            javax.inject.Provider<EventChannel<LoggedInEvent>> bankStore,
            javax.inject.Provider<EventChannel<LoggedInUserUpdatedEvent>> cacheStore,
            javax.inject.Provider<EventChannel<LoggedOutEvent>> accountStore) {
        userSessionProvider = session;
        this.bankStoreProvider = bankStore;
        this.orderCacheStoreProvider = cacheStore;
        this.accountStoreProvider = accountStore;
    }
}
