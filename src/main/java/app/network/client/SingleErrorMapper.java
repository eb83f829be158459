package app.network.client;

public final class SingleErrorMapper<T, R> implements s1.b.v.f {
    public SingleErrorMapper(RxCallAdapterFactory.FlowableCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.FlowableCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        // The error is passed through factory.transformThrowable, and the result is wrapped with
        // s1.b.e_2.a.
        return s1.b.e_2.a(errorHandler.factory.transformThrowable(throwable));
    }
}
