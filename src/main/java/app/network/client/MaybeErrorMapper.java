/*
 * Error-resume function for Maybe calls. It casts the incoming object to Throwable, runs it
 * through the factory's transformThrowable and re-emits the result as a failed Maybe.
 */
package app.network.client;

public final class MaybeErrorMapper<T, R> implements io.reactivex.functions.Function {
    public MaybeErrorMapper(RxCallAdapterFactory.MaybeCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.MaybeCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        Throwable throwable = errorHandler.factory.transformThrowable(((Throwable) o));
        return io.reactivex.Maybe.error(throwable);
    }
}
