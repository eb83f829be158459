package app.network.client;

public final class ObservableErrorMapper<T, R> implements s1.b.v.f {
    public ObservableErrorMapper(RxCallAdapterFactory.MaybeCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.MaybeCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        // The transformed error is checked against null with the "exception is null" message
        // before it is wrapped in c.
        Throwable throwable = errorHandler.factory.transformThrowable(((Throwable) o));
        s1.b.w.b.b.a(throwable, "exception is null");
        return new s1.b.w.e.c.c<>(throwable);
    }
}
