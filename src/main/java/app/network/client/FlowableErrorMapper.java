package app.network.client;

public final class FlowableErrorMapper<T, R> implements io.reactivex.functions.Function {
    public FlowableErrorMapper(RxCallAdapterFactory.FlowableCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.FlowableCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        // The error is passed through factory.transformThrowable, and the result is wrapped with
        // Flowable.error.
        return io.reactivex.Flowable.error(errorHandler.factory.transformThrowable(throwable));
    }
}
