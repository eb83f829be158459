/*
 * Dagger factory whose get returns a new UnreadOrderTracker on each call. InstanceHolder keeps one
 * shared factory instance, which is created when that holder class is first used.
 */
package app.repository;

public final class OrderCacheProvider implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new UnreadOrderTracker();
    }

    public static final class InstanceHolder {
        public static final OrderCacheProvider INSTANCE = new OrderCacheProvider();
    }
}
