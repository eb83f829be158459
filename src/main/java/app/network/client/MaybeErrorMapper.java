package app.network.client;

public final class MaybeErrorMapper<T, R> implements s1.b.v.f {
    public MaybeErrorMapper(RxCallAdapterFactory.SingleCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.SingleCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        // The transformed error goes straight to s1.b.n.d, with no separate null check in this
        // class.
        Throwable throwable = errorHandler.factory.transformThrowable(((Throwable) o));
        return s1.b.n.d(throwable);
    }
}
