package app.network.client;

public final class SingleErrorMapper<T, R> implements io.reactivex.functions.Function {
    public SingleErrorMapper(RxCallAdapterFactory.SingleCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.SingleCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        // The transformed error goes straight to io.reactivex.Single.d, with no separate null check in this
        // class.
        Throwable throwable = errorHandler.factory.transformThrowable(((Throwable) o));
        return io.reactivex.Single.error(throwable);
    }
}
