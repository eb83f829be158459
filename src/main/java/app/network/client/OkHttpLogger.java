/*
 * Sends each OkHttp log line to AppLog.debug under the OkHttp tag, with no throwable.
 */
package app.network.client;

import app.base.AppLog;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String str) {
        AppLog.debug("OkHttp", str, null);
    }
}
