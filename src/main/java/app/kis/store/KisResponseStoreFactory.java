/*
 * Dagger factory whose get returns a new, empty KisResponseStore on every call; Holder keeps one
 * shared factory instance.
 */
package app.kis.store;

public final class KisResponseStoreFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final KisResponseStoreFactory INSTANCE = new KisResponseStoreFactory();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new KisResponseStore();
    }
}
