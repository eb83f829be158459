/*
 * Reports a remote error to host T with its error type, a String, and two actions the handler may
 * run.
 */
package app.error.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.error.RemoteException2;

public interface OrderDialogCallbacks<T extends ErrorHost> {
    void onRemoteError(T t, RemoteException2.RemoteErrorType remoteErrorType, String str, Function0<Unit> firstAction, Function0<Unit> secondAction);
}
