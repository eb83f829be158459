package app.net.core;

import q1.e.a.d.h0.h;

import s1.b.i;
import s1.b.l;

import x1.e0;

/**
 * When a() is true, each upstream e0 becomes a Result of its body. Any other e0 ends the stream
 * with an x1.l built from it.
 */
public final class ResultObservable<T> extends i<Result<T>> {
    public final i<e0<T>> upstream;

    public ResultObservable(i<e0<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void v(l<? super Result<T>> observer) {
        this.upstream.f(new ResultObserver<>(observer));
    }


    public static final class ResultObserver<R> implements l<e0<R>> {
        public final l<? super Result<R>> downstream;
        /**
         * Set once a failing e0 is seen. After that, completion is dropped, and any further error
         * is reported to h.w2 instead of downstream.
         */
        public boolean terminated;

        public ResultObserver(l<? super Result<R>> observer) {
            this.downstream = observer;
        }

        @Override
        public void a(s1.b.t.b disposable) {
            this.downstream.a(disposable);
        }

        @Override
        public void n(e0<R> response) {
            if (response.a()) {
                downstream.n(new Result<>(response.b));
            } else {
                terminated = true;
                x1.l httpException = new x1.l(response);

                // If the downstream error callback itself throws, h.q3 gets the thrown value. Both
                // throwables are then passed together to h.w2.
                try {
                    this.downstream.c(httpException);
                } catch (Throwable t) {
                    h.q3(t);
                    h.w2(new s1.b.u.a(httpException, t));
                }
            }
        }

        @Override
        public void d() {
            if (!this.terminated) {
                this.downstream.d();
            }
        }

        @Override
        public void c(Throwable throwable) {
            if (!terminated) {
                downstream.c(throwable);
            } else {
                AssertionError error = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                error.initCause(throwable);
                h.w2(error);
            }
        }
    }
}
