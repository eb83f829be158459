package app.location.trace;

import android.content.Context;

import app.base.DeviceId;

import app.log2.LogUploader;

import app.location.stream.LocationProgressFlow;

import k1.a.c0;

/**
 * Builds a LocationProgressUploader, not an overlay, and every get() returns a new instance.
 */
public final class OverlayServiceFactory implements r1.b.c {
    public final t1.a.a<Context> contextProvider;
    public final t1.a.a<DeviceId> deviceIdProvider;
    public final t1.a.a<c0> scopeProvider;
    public final t1.a.a<LogUploader> logUploaderProvider;
    public final t1.a.a<LocationProgressFlow> progressFlowProvider;

    public OverlayServiceFactory(t1.a.a<Context> contextProvider, t1.a.a<DeviceId> deviceIdProvider, t1.a.a<c0> scopeProvider, t1.a.a<LogUploader> logUploaderProvider, t1.a.a<LocationProgressFlow> progressFlowProvider) {
        this.contextProvider = contextProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.scopeProvider = scopeProvider;
        this.logUploaderProvider = logUploaderProvider;
        this.progressFlowProvider = progressFlowProvider;
    }

    @Override // t1.a.a
    public Object get() {
        // The providers are read left to right on each call. Their order must stay in step with
        // LocationProgressUploader's constructor parameters.
        return new LocationProgressUploader(this.contextProvider.get(), this.deviceIdProvider.get(), this.scopeProvider.get(), this.logUploaderProvider.get(), this.progressFlowProvider.get());
    }
}
