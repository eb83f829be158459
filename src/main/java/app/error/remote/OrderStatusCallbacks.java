package app.error.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only onClose takes no Function0 actions; every other method takes two. onError also gets a boxed
 * Integer, which can be null, and a String.
 */
public interface OrderStatusCallbacks<T extends ErrorHost> {
    void onCancel(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onClose(T t);

    void onConfirm(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onDismiss(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onError(T t, Integer num, String str, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onReject(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onRetry(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onReview(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onSkip(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onSubmit(T t, Function0<Unit> firstAction, Function0<Unit> secondAction);
}
