package app.network.client;

import app.base.AppLog;

import u1.l0.a;

/**
 * Forwards every line it receives to AppLog.debug under the "OkHttp" tag, with no throwable.
 */
public final class OkHttpLogger implements a.b {
    @Override
    public void a(String str) {
        AppLog.debug("OkHttp", str, null);
    }
}
