/*
 * Adapts a stream of Retrofit responses into a stream of results. subscribeActual wraps each
 * subscriber in a ResultObserver, which forwards successful bodies and turns a non-successful
 * response into an error. The terminated flag, set only in onNext, stops later completion or error
 * events from reaching a subscriber that has already received an error.
 */
package app.net.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;

/**
 * When isSuccessful() is true, each upstream Response becomes a Result of its body. Any other Response ends the stream
 * with an HttpException built from it.
 */
public final class ResultObservable<T> extends Observable<Result<T>> {
    public final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(Observer<? super Result<T>> observer) {
        this.upstream.subscribe(new ResultObserver<>(observer));
    }


    public static final class ResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super Result<R>> downstream;
        /**
         * Set once a non-successful response has been sent downstream as an error; only this
         * observer reads and writes it.
         */
        public boolean terminated;

        public ResultObserver(Observer<? super Result<R>> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            // isSuccessful means a status code from 200 to 299. A 204 passes as a Result of
            // body(), while a 404 takes the error branch.
            if (response.isSuccessful()) {
                downstream.onNext(new Result<>(response.body()));
            } else {
                // The flag is set before onError is called, so the upstream's own completion or
                // error, arriving afterwards, is caught by the checks below.
                terminated = true;
                retrofit2.HttpException httpException = new retrofit2.HttpException(response);

                try {
                    this.downstream.onError(httpException);
                } catch (Throwable t) {
                    // Fatal errors such as VirtualMachineError are rethrown. Any other exception
                    // thrown by the subscriber's onError goes to the global handler together with
                    // the HTTP error.
                    Exceptions.throwIfFatal(t);
                    RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(httpException, t));
                }
            }
        }

        @Override
        public void onComplete() {
            // Completion is suppressed after an HTTP error, since the subscriber has already
            // received a terminal event.
            if (!this.terminated) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // Reaching this point means upstream failed after an HTTP error was already
                // delivered. The failure goes to the global RxJava handler instead of becoming a
                // second onError.
                AssertionError error = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                error.initCause(throwable);
                RxJavaPlugins.onError(error);
            }
        }
    }
}
