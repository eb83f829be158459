package app.kis.store;

public final class KisResponseStoreFactory implements r1.b.c {

    public static final class Holder {
        public static final KisResponseStoreFactory INSTANCE = new KisResponseStoreFactory();
    }

    @Override // t1.a.a
    public Object get() {
        // Returns a fresh, empty store on every call; nothing is cached here.
        return new KisResponseStore();
    }
}
