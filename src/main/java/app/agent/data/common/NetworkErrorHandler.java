package app.agent.data.common;

import android.content.Context;

import app.base.AppLog;
import app.network.client.ApiException;
import app.network.client.ConnectivityLogger;
import app.network.client.RxCallAdapterFactory;

public final class NetworkErrorHandler extends RxCallAdapterFactory {
    @Override
    public Throwable transformThrowable(Throwable error) {
        Throwable throwable = super.transformThrowable(error);
            // ApiExceptions of kind NETWORK, and errors accepted by ViewUtils.isNetworkError, trigger a connectivity
            // log and an AppLog.exception entry. The error is returned as the superclass produced
            // it.
            if ((throwable instanceof ApiException &&((ApiException) throwable).getKind() == ApiException.ErrorKind.NETWORK)
                    || util.ViewUtils.isNetworkError(throwable)) {
                ConnectivityLogger.logConnectivity(context);
                AppLog.exception(new Exception("NetworkException from <data common> module", throwable));
            }
        return throwable;
    }


    public final Context context;

    public NetworkErrorHandler(Context context) {
        super();
        this.context = context;
    }
}
