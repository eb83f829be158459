package app.error.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only onUnauthorized takes no Function0 actions; every other method takes two.
 * onUndefinedNetworkError also gets a boxed Integer, which can be null, and a String.
 */
public interface OrderStatusCallbacks<T extends ErrorHost> {
    void onConnectFailure(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onUnauthorized(T t);
    void onSocketTimeout(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onUnknownHost(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onUndefinedNetworkError(T t, Integer code, String message, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onBadRequest(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onForbidden(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onInternalServerError(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onBadGateway(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
    void onServiceUnavailable(T t, Function0<Unit> onRetry, Function0<Unit> onConfirm);
}
