// Stand-in for androidx.room:room-rxjava2 (RxRoom), which this build's registries do not serve.
// Only the member the hand-written DAO implementations (app/log/entity/*DaoImpl) call.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * A Single that runs the query callable on subscription and emits its result. An
     * EmptyResultSetException (or any other failure) of the callable is the Single's error.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
