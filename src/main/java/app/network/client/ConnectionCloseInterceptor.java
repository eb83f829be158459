/*
 * OkHttp interceptor that asks the server to close the connection after each request.
 */
package app.network.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a "Connection: close" header to every request.
 */
public final class ConnectionCloseInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain aVar) throws IOException {
        Request h = aVar.request();
        // addHeader appends, so any Connection value already on the request stays and a second one
        // is added alongside it.
        return aVar.proceed(h.newBuilder().addHeader("Connection", "close").build());
    }
}
