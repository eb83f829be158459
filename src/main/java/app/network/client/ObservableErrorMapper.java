/*
 * Error-resume function for Observable calls. It casts the argument to Throwable, runs it through
 * transformThrowable and re-emits the result as a failed Observable; a non-Throwable argument
 * makes the cast throw a ClassCastException.
 */
package app.network.client;

import io.reactivex.Observable;

public final class ObservableErrorMapper<T, R> implements io.reactivex.functions.Function {
    public ObservableErrorMapper(RxCallAdapterFactory.ObservableCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.ObservableCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        Throwable throwable = errorHandler.factory.transformThrowable((Throwable) o);
        return Observable.error(throwable);
    }
}
